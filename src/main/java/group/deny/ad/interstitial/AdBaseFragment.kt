/*
 * Base fragment that registers itself as an ad interaction callback with a LazyAdDelegate built
 * from the subclass's page keys, and keeps a view binding tied to the view lifecycle. Subclasses
 * supply the binding through createBinding and the pages through getPageKeys. onCreate and
 * onCreateView are final, so the registration and the binding assignment run for every subclass.
 * Most callbacks are empty, and the non-final ones can be overridden.
 */
package group.deny.ad.interstitial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import group.deny.ad.admob.AdInteractionCallback
import group.deny.ad.admob.LazyAdDelegate
import com.dalnetec.chk.app.ads.LoadingState

abstract class AdBaseFragment<VB : ViewBinding> : Fragment(), AdInteractionCallback {

    /**
     * Page keys are supplied through a lambda, so getPageKeys runs when the delegate invokes it
     * rather than during base construction, when subclass properties are not yet initialised.
     */
    val adsDelegate = LazyAdDelegate(this) {
        getPageKeys()
    }
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window gives
     * null.
     */
    var binding: VB? = null
    val disposables: io.reactivex.disposables.a_2 = io.reactivex.disposables.a_2()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun getPageKeys(): ArrayList<String>

    override fun onConfigsReceived(configs: Map<*, *>) {
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val interactionCallbacks = adsDelegate.value.adInteractionCallbacks
        // The contains check keeps this fragment from appearing twice in the delegate's shared
        // callback list.
        if (!interactionCallbacks.contains(this)) {
            interactionCallbacks.add(this)
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = this.createBinding(inflater, container)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        disposables.e()
        // Cleared before super.onDestroyView so the fragment does not keep the destroyed view
        // hierarchy while it outlives its view.
        binding = null
        super.onDestroyView()
    }

    override fun onPageClosed(page: String) {
    }

    final override fun onLoadingStateChanged(loadingState: LoadingState) {
    }

    override fun onPageLoadingStateChanged(page: String, loadingState: LoadingState) {
    }

    final override fun onLoadingStateUpdated(loadingState: LoadingState) {
    }

    final override fun onPageShown(page: String) {
    }

    override fun onPageHidden(page: String) {
    }
}
