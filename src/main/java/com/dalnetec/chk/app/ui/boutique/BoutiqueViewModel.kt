package com.dalnetec.chk.app.ui.boutique

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.BookmarkDataRepository

class BoutiqueViewModel(val storeRepository: BookmarkDataRepository) : BaseViewModel(0) {

    /**
     * Receives fragment.itemCount from the scroll listener as the load-more trigger.
     */
    val loadMoreSignal: io.reactivex.subjects.f_2<Any> = androidx.work.impl.e_2.l("create(...)")

    val stateSignal: io.reactivex.subjects.c_2<Any> = androidx.work.impl.e_2.k("create(...)")

    /** The page offsets asked for: 0 on first load and refresh, the books shown so far on load-more. */
    val requestSignal get() = loadMoreSignal
    val repository get() = storeRepository
}
