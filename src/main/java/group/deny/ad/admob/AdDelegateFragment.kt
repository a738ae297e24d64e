package group.deny.ad.admob

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import model.AdConfig

/**
 * Headless fragment that loads the ads of its pages from their configs and tells its host's
 * callbacks how the loads, shows and closes go.
 */
class AdDelegateFragment : Fragment() {

    /** Hears a click on an ad, with the page it was shown on. */
    interface AdClickListener {
        fun onAdClicked(page: String)
    }

    /** The last config of each page, by page name. */
    class AdConfigModel {
        val showNumMap = HashMap<String, AdConfig>()
    }

    val pages = ArrayList<String>()
    val listeners = ArrayList<AdClickListener>()
    val adInteractionCallbacks = ArrayList<AdInteractionCallback>()
    val adLoader = AdmobAdLoader()
    val adConfigModel = AdConfigModel()

    val viewModel: AdsDelegateViewModel2 by viewModels { AdsDelegateViewModel2.Factory(pages) }

    private val disposables = CompositeDisposable()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        adLoader.createAdLoader(context)
        adLoader.onStateChanged = { state ->
            adInteractionCallbacks.toList().forEach {
                it.onPageLoadingStateChanged(state.page, state.state)
                it.onLoadingStateChanged(state.state)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disposables.add(
            viewModel.adConfigSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { config ->
                    adConfigModel.showNumMap[config.page] = config
                    // A page with no shows left loads nothing; -1 means no limit.
                    if (config.remainCount != 0) {
                        adLoader.load(config.page, config.id)
                    }
                    adInteractionCallbacks.toList().forEach { it.onConfigsReceived(adConfigModel.showNumMap) }
                }
        )
    }

    override fun onDestroy() {
        disposables.clear()
        adLoader.onStateChanged = null
        super.onDestroy()
    }

    fun refreshAdConfigShowNum(page: String) {
        viewModel.decrementAdConfigShowNum(page)
    }

    companion object {
        /** A full-screen ad of the page was closed: the callbacks hear it and the next ad loads if the page has shows left. */
        @JvmStatic
        fun onFullScreenAdClosed(fragment: AdDelegateFragment, page: String) {
            fragment.adInteractionCallbacks.toList().forEach { it.onPageClosed(page) }
            fragment.adConfigModel.showNumMap[page]?.takeIf { it.remainCount != 0 }?.let { fragment.adLoader.load(page, it.id) }
        }
    }
}
