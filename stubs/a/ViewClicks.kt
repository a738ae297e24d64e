// Stand-in for RxBinding's view clicks extension, under the names the code calls it by; it hands
// on to the real RxBinding.
package a

import android.view.View
import com.jakewharton.rxbinding3.view.clicks as rxClicks
import io.reactivex.Observable
import lf.n_2

/** RxView.clicks, as the stand-in Observable type. */
fun View.d(): n_2 = b_2.d(this)

/** RxView.clicks */
fun View.clicks(): Observable<Unit> = rxClicks()
