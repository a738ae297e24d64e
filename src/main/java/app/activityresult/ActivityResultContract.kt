/*
 * Subclasses build an Intent from a nullable input and parse a result code and Intent into output;
 * getSynchronousResult defaults to null.
 */
package app.activityresult

import android.content.Context
import android.content.Intent

import com.google.android.gms.ads.internal.overlay.g

abstract class ActivityResultContract<I : Any, O> {
    abstract fun createIntent(context: Context, input: I?): Intent
    open fun getSynchronousResult(context: Context, input: I?): g? = null
    abstract fun parseResult(resultCode: Int, intent: Intent?): O?
}
