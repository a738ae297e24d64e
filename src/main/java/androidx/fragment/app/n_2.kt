package androidx.fragment.app

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/** The data layer's scheduler helper, under the name the shrinker gave it. */
object n_2 {
    /** Runs [single] on the io scheduler, as the other repositories do. */
    @JvmStatic
    fun <T : Any> e(single: Single<T>): Single<T> = single.subscribeOn(Schedulers.io())
}
