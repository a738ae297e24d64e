// Stand-in for RxAndroid's HandlerScheduler (package-private there), under the name the code calls it by.
package reactiveandroid

import android.os.Handler
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** A scheduler posting to the handler's looper, as RxAndroid's HandlerScheduler does. */
fun HandlerScheduler(handler: Handler, async: Boolean): Scheduler = AndroidSchedulers.from(handler.looper, async)
