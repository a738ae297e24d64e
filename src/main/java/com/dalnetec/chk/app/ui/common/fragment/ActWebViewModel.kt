package com.dalnetec.chk.app.ui.common.fragment

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import model.AdConfig
import repository.AdsRepository

/** The web page's ad configs, observed while its view exists; [disposables] ends the observing. */
class ActWebViewModel(val adsRepository: AdsRepository) : ViewModel() {
    val disposables = CompositeDisposable()

    /** The ad configs of the latest emission. */
    var ads: List<AdConfig> = emptyList()
}
