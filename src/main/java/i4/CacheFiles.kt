package i4

import java.io.File

/** Cache folders on disk. */
object CacheFiles {
    /** Deletes everything inside [dir] and keeps the folder itself. */
    @JvmStatic
    fun clear(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
