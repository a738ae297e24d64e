// Stand-in for Play services' app-set client context holder (the app context and its flags).
package contexthelper

import android.content.Context

class ContextHelper(context: Context, val flags: Byte) {
    val context: Context = context.applicationContext ?: context
}
