package androidx.work.impl

import android.content.Context
import android.content.Intent
import com.bumptech.glide.request.f_2
import credentials.ErrorResolver
import io.reactivex.Observable
import lf.n_2

/**
 * The app's small shared helpers that the shrinker folded together under this name: subject
 * creation, read-only views of subjects, error code/description, cover placeholders, function
 * calls and plain activity starts. The string arguments are the checked names only.
 */
object e_2 {
    /** The code that ErrorResolver gives for [error]. */
    @JvmStatic
    fun e(error: Throwable, name: String, error2: Throwable): Int = ErrorResolver.resolve(error).code

    /** The description that ErrorResolver gives for [error]. */
    @JvmStatic
    fun q(name: String, error: Throwable): String = ErrorResolver.resolve(error).desc

    /** Image options with [resId] as the placeholder (RequestOptions.placeholderOf). */
    @JvmStatic
    fun h(resId: Int): f_2 = f_2.placeholderOf(resId)

    /** A new state subject (keeps its latest value). */
    @JvmStatic
    fun <T : Any> k(name: String): io.reactivex.subjects.c_2<T> = io.reactivex.subjects.c_2()

    /** A new event subject. */
    @JvmStatic
    fun <T : Any> l(name: String): io.reactivex.subjects.f_2<T> = io.reactivex.subjects.f_2.create()

    /** The read-only view (hide) of [subject]. */
    @JvmStatic
    fun i(subject: Observable<*>, subject2: Any?, name: String): n_2 = n_2.of(subject.hide())

    /** The read-only view (hide) of [subject]. */
    @JvmStatic
    fun j(subject: Observable<*>, subject2: Any?, name: String): n_2 = n_2.of(subject.hide())

    /** Calls [function] with [arg]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun n(function: Function1<*, *>, name: String, arg: Any?, name2: String, arg2: Any?): Any? =
        (function as Function1<Any?, Any?>).invoke(arg)

    /** Starts the activity [cls] from [context]. */
    @JvmStatic
    fun w(context: Context, cls: Class<*>) {
        context.startActivity(Intent(context, cls))
    }
}
