package com.dalnetec.chk.app.ads

import com.dalnetec.chk.app.ui.common.fragment.ActWebViewModel
import io.reactivex.functions.Consumer
import model.AdConfig

/** Keeps each emission of the ad configs in the web page's view model. */
class AdsObserver(private val viewModel: ActWebViewModel) : Consumer<List<AdConfig>> {
    override fun accept(ads: List<AdConfig>) {
        viewModel.ads = ads
    }
}
