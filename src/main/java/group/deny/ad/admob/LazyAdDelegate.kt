/*
 * Lazily supplies the AdDelegateFragment for either an InterstitialAdMobActivity (kind 0,
 * supportFragmentManager) or an AdBaseFragment (kind 1, childFragmentManager). The getter first
 * reuses a fragment already registered under the tag "AdDelegateFragment". Only when none is found
 * does it build one from the initializer's list and submit a transaction with that tag. Two fields
 * share the work: cachedFragment holds a fragment this object built, while fragment holds one
 * found by tag.
 */
package group.deny.ad.admob

import com.google.android.gms.measurement.internal.y_2
import group.deny.ad.interstitial.AdBaseFragment
import group.deny.ad.interstitial.InterstitialAdMobActivity

class LazyAdDelegate private constructor(kind: Int, host: Any, private val initializer: () -> ArrayList<String>) : Lazy<AdDelegateFragment> {
    /**
     * Set only when this delegate built the fragment; once it is non-null, value returns it
     * without locking.
     */
    private var cachedFragment: AdDelegateFragment? = null
    /**
     * Volatile holder for a fragment found by tag; it is read once per locked pass into current.
     */
    @Volatile
    private var fragment: AdDelegateFragment? = null
    private val kind = kind
    private val host = host

    constructor(activity: InterstitialAdMobActivity, initializer: () -> ArrayList<String>) : this(0, activity, initializer)

    constructor(fragment: AdBaseFragment<*>, initializer: () -> ArrayList<String>) : this(1, fragment, initializer)

    override val value: AdDelegateFragment
        get() {
            when (kind) {
                0 -> {
                    // Fast path: after a build, every later call returns cachedFragment directly.
                    if (cachedFragment == null) {
                        synchronized(this) {
                            // Snapshot of the found fragment, so the checks below all see one
                            // value.
                            val current = fragment
                            val fragmentManager = (host as InterstitialAdMobActivity).supportFragmentManager
                            if (cachedFragment == null) {
                                // A tagged fragment wins over building. cachedFragment stays null
                                // in that case, so every later call takes the lock and returns
                                // current.
                                val found = current ?: fragmentManager.findFragmentByTag("AdDelegateFragment") as? AdDelegateFragment
                                if (found != null) {
                                    fragment = found
                                    return found
                                }
                                // The initializer runs only here, once per build, and its list is
                                // passed to y_2.h. Example: a first call with no tagged fragment
                                // builds one, sets cachedFragment and returns it; the second call
                                // returns it through the fast path.
                                cachedFragment = y_2.h(initializer())
                                val transaction = androidx.fragment.app.a_2(fragmentManager)
                                transaction.d(cachedFragment!!, 0, 1, "AdDelegateFragment")
                                transaction.h()
                                return cachedFragment!!
                            } else if (current == null) {
                                val adDelegateFragment = fragmentManager.findFragmentByTag("AdDelegateFragment")
                                if (adDelegateFragment is AdDelegateFragment) {
                                    fragment = adDelegateFragment
                                    return adDelegateFragment
                                } else {
                                    val transaction = androidx.fragment.app.a_2(fragmentManager)
                                    transaction.d(cachedFragment!!, 0, 1, "AdDelegateFragment")
                                    transaction.h()
                                    return cachedFragment!!
                                }
                            } else {
                                return current
                            }
                        }
                    } else {
                        return cachedFragment!!
                    }
                }
                else -> {
                    // Same steps as kind 0, but run against the host fragment's
                    // childFragmentManager.
                    if (cachedFragment == null) {
                        synchronized(this) {
                            val current = fragment
                            // The host is cast here; the constructor ties kind 1 to
                            // AdBaseFragment.
                            val childFragmentManager = (host as AdBaseFragment<*>).childFragmentManager
                            if (cachedFragment == null) {
                                val found = current ?: childFragmentManager.findFragmentByTag("AdDelegateFragment") as? AdDelegateFragment
                                if (found != null) {
                                    fragment = found
                                    return found
                                }
                                cachedFragment = y_2.h(initializer())
                                val transaction = androidx.fragment.app.a_2(childFragmentManager)
                                transaction.d(cachedFragment!!, 0, 1, "AdDelegateFragment")
                                transaction.h()
                                return cachedFragment!!
                            } else if (current == null) {
                                val adDelegateFragment = childFragmentManager.findFragmentByTag("AdDelegateFragment")
                                if (adDelegateFragment is AdDelegateFragment) {
                                    fragment = adDelegateFragment
                                    return adDelegateFragment
                                } else {
                                    val transaction = androidx.fragment.app.a_2(childFragmentManager)
                                    transaction.d(cachedFragment!!, 0, 1, "AdDelegateFragment")
                                    transaction.h()
                                    return cachedFragment!!
                                }
                            } else {
                                return current
                            }
                        }
                    } else {
                        return cachedFragment!!
                    }
                }
            }
        }

    override fun isInitialized(): Boolean {
        throw NullPointerException()
    }
}
