package androidx.privacysandbox.ads.adservices.java.internal

import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import lf.n_2

/**
 * Two of the app's small helpers that the shrinker folded together under this name: the
 * read-only view of a subject, and starting a fragment transaction. The second argument of
 * each is the same object (the checked value).
 */
object a_2 {
    /** The read-only view (hide) of [subject]. */
    @JvmStatic
    fun c(subject: Observable<*>, subject2: Any?): n_2 = n_2.of(subject.hide())

    /** A new transaction on [fragmentManager]. */
    @JvmStatic
    fun d(fragmentManager: FragmentManager, fragmentManager2: Any?): androidx.fragment.app.a_2 =
        androidx.fragment.app.a_2(fragmentManager)
}
