// Stand-in for the Facebook SDK's start-up event task, under the obfuscated name the code calls; the stand-in SDK logs nothing.
package androidx.appcompat.app

import android.content.Context

class s_2(val context: Context?, val kind: Int, val logger: Any?) : Runnable {
    override fun run() {
    }
}
