package ca

import java.io.File
import java.io.FileFilter
import java.io.FilenameFilter

/** Which entries of a cache folder count as cache: every entry but hidden ones ("." names); [kind] tells the callers apart. */
class CacheFileFilter(val kind: Int) : FilenameFilter, FileFilter {
    override fun accept(dir: File?, name: String): Boolean = !name.startsWith(".")

    override fun accept(file: File): Boolean = !file.name.startsWith(".")
}
