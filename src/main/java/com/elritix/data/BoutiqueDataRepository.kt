/*
 * Fetches one page of selected recommendations through the remote API and maps each returned model
 * to a SelectedItem, giving the result as an Observable.
 */
package com.elritix.data

import androidx.fragment.app.n_2
import com.elritix.data.network.model.SelectedRecommendModel
import io.reactivex.Observable
import io.reactivex.Single
import oe.SelectedItem
import pe.BoutiqueRepository
import zd.DialogRecommendMapper

class BoutiqueDataRepository(val source: CoreStore) : BoutiqueRepository {

    override fun getChkBoutique(page: Int): Observable<List<SelectedItem>> {
        // Requests the given page with a fixed page size of 15, scoped to the section id read from
        // the cache.
        val chkSelected = source.remote.api.getChkSelected(
            source.cache.sectionId(), page, 15
        )
        val single = n_2.e(chkSelected) as Single<List<SelectedRecommendModel>>
        val observable = single.map {
            val list = it.map { model ->
                DialogRecommendMapper.toSelectedItem(model)
            }
            list
        }.toObservable()
        return observable
    }
}
