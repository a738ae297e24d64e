package androidx.activity

import java.io.InputStream

/** The app's stream helper, under the name the shrinker gave it. */
object h_2 {
    /** Reads [stream] to the end as UTF-8 text and closes it. */
    @JvmStatic
    fun f(stream: InputStream): String? = stream.bufferedReader(Charsets.UTF_8).use { it.readText() }
}
