/*
 * Fills a native ad layout for the page key taken from the fragment arguments. When the view is
 * created, it asks the inherited delegate's loader for the page's state. If that state is a
 * NativeAdLoadState, it binds headline, call to action, icon, media and body into the ad view and
 * registers the ad with it. The close button finishes the host activity. When the view is
 * destroyed, nativeAd gets a call on its inner object and is then dropped, before the base class
 * clears the binding.
 */
package group.deny.ad.interstitial

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView

import com.google.android.gms.internal.ads.ij_2

import app.ads.client.y1_2

import com.dalnetec.chk.app.ads.LoadingState
import group.deny.ad.admob.NativeAdLoadState
import group.deny.ad.admob.R

import ve.FragmentInterstitialBinding

/**
 * The native ad interstitial page
 */
class InterstitialNativeFragment : AdBaseFragment<FragmentInterstitialBinding>() {

    var pageKey: String = ""

    override fun getPageKeys(): ArrayList<String> {
        // Read through the base class delegate lambda; returns a one-element list whose entry is
        // an empty string until onAttach sets the key.
        return arrayListOf(pageKey)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentInterstitialBinding {
        // Inflated with a null parent and attachToRoot false, so the root gets no layout params
        // from the container, which is otherwise unused.
        return FragmentInterstitialBinding.bind(
            inflater.inflate(
                R.layout.fragment_interstitial,
                null,
                false
            )
        )
    }

    override fun onPageLoadingStateChanged(page: String, loadingState: LoadingState) {
    }

    override fun onPageHidden(page: String) {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach precedes onCreate, so the key is already set when the base onCreate first
        // touches adsDelegate.
        pageKey = arguments?.getString("ad_page_key", "").orEmpty()
    }

    var nativeAd: ij_2? = null
    override fun onDestroyView() {
        // A RemoteException from this call is swallowed, so view teardown always reaches
        // super.onDestroyView.
        nativeAd?.let {
            try {
                it.a.x()
            } catch (e: RemoteException) {
            }
        }
        nativeAd = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is non-null here because onViewCreated follows onCreateView, which assigns
        // it.
        binding!!.apply {
            // to bind views to the Native Ad View
            adsDelegate.value.adLoader.loadState(pageKey, true)?.let { loadState ->
                when (loadState) {
                    is NativeAdLoadState -> {
                        // Stored so onDestroyView can reach the same ad; if the state holds no ad
                        // this is null, and only the view roles below are assigned.
                        nativeAd = loadState.c
                        adView.apply {
                            callToActionView = cta
                            bodyView = body
                            iconView = icon
                            mediaView = mediaAd
                            headlineView = titleText
                        }
                        nativeAd?.let { ad ->
                            var headline: String? = null
                            // Each remote read has its own try, so one failing field leaves only
                            // that text null without skipping the rest.
                            try {
                                headline = ad.a.z()
                            } catch (e: RemoteException) {
                            }
                            titleText.text = headline
                            var callToAction: String? = null
                            try {
                                callToAction = ad.a.zzp()
                            } catch (e: RemoteException) {
                            }
                            cta.text = callToAction

                            // These assets aren't guaranteed to be in every native ad, so check
                            // before trying to display them.
                            val icon = ad.c
                            // Without an icon asset the icon view is hidden; otherwise it is shown
                            // and cast, which requires the icon view to be an AppCompatImageView.
                            if (icon == null) {
                                adView.iconView?.visibility = View.GONE
                            } else {
                                adView.iconView?.let {
                                    it.visibility = View.VISIBLE
                                    (it as AppCompatImageView).setImageDrawable(icon.c as Drawable)
                                }
                            }

                            // Media content is wrapped only when the inner object returns
                            // non-null; a RemoteException also yields null, which leaves the media
                            // view untouched.
                            val mediaContent: y1_2? = try {
                                if (ad.a.r() != null) y1_2(ad.a.r()) else null
                            } catch (e: RemoteException) {
                                null
                            }
                            if (mediaContent != null) {
                                mediaAd.setMediaContent(mediaContent)
                            }

                            val bodyText = ad.a()
                            // A null or empty body hides the body view; otherwise the text is set
                            // and the view made visible.
                            if (!bodyText.isNullOrEmpty()) {
                                body.apply {
                                    text = ad.a()
                                    visibility = View.VISIBLE
                                }
                            } else {
                                body.visibility = View.GONE
                            }

                            // Registers the populated view with this native ad.
                            adView.setNativeAd(ad)

                            val advertiserView = adView.advertiserView
                            // advertiserView is not assigned in this method, so the ?. covers a
                            // null.
                            advertiserView?.isEnabled = false

                            val iconView = adView.iconView
                            iconView?.isEnabled = false

                        }
                    }
                }
            }

            //close
            ivClose.setOnClickListener {
                // Closing finishes the whole host activity, not just this fragment.
                requireActivity().finish()
            }
        }
    }

    override fun onConfigsReceived(configs: Map<*, *>) {
    }

    override fun onPageClosed(page: String) {
    }
}
