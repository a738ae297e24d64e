/*
 * Loads the bookstore home screen by asking the store repository for banner, navigation and
 * recommendation data for the current page. It pairs the three results and turns them into success
 * or error resources, which go to resultSubject. The fragment reads resultSubject through
 * recommend. recommendSubject carries more-books pages pushed in through onMoreRecommends, and the
 * fragment reads it through moreBooks. Each requestHomeData call hands its subscription to add.
 */
package com.dalnetec.chk.app.ui.bookstore

import androidx.work.impl.e_2
import com.dalnetec.chk.app.ui.BaseViewModel
import com.google.android.gms.measurement.internal.z_2
import com.elritix.data.StoreDataRepository
import io.reactivex.internal.functions.b_2
import io.reactivex.internal.operators.flowable.c1_2
import io.reactivex.internal.operators.flowable.k0_2
import io.reactivex.internal.operators.flowable.p_2
import org.reactivestreams.Publisher
import home.StoreHomeData
import model.NavigationItem
import model.RecommendBlock
import model.StoreData
import resource.ErrorState
import resource.Resource
import resource.SuccessState

class BookStoreViewModel(
    val storeRepository: StoreDataRepository
) : BaseViewModel(0) {
    val loadingSubject = e_2.l<Any>("create(...)")
    val resultSubject = e_2.k<Any>("create(...)")
    /**
     * All three repository requests get this page number; requestHomeData reads it but never
     * changes it.
     */
    var page: Int = 1

    /** Pages of more recommended books, as resources. */
    val recommendSubject = e_2.l<Any>("create(...)")

    /** The combined home sections, as the fragment reads them. */
    val recommend get() = resultSubject

    /** The more-books pages, as the fragment reads them. */
    val moreBooks get() = recommendSubject

    /**
     * The cast to Any makes a null argument throw here, so it never reaches subscribers.
     */
    fun onMoreRecommends(resource: Any?) = recommendSubject.onNext(resource as Any)

    /**
     * refresh goes to all three repository requests unchanged.
     */
    fun requestHomeData(refresh: Boolean) {
        val banner = storeRepository.getStoreBanner(page, refresh, 0)
        val navigation = storeRepository.getStoreNavigation(page, refresh)
        val recommend = storeRepository.getNewTypeStoreRecommend(page, refresh, 0)

        // Combine the three store requests into one result
        val zipper = z_2 { bannerData: Any?, navigationData: Any?, recommendData: Any? ->
            Triple(bannerData, navigationData, recommendData)
        }
        // The order here must match the zipper's parameters, because its first argument becomes
        // Triple.first.
        val sources = arrayOf<Publisher<*>>(banner, navigation, recommend)
        val bufferSize = io.reactivex.Flowable.bufferSize()
        b_2.c(bufferSize, "bufferSize")
        val zipped = c1_2(sources, zipper, bufferSize)
        // The page keeps the Triple order, so sections are always banner, navigation, recommend.
        @Suppress("UNCHECKED_CAST")
        val mapped = k0_2(zipped, { data: Triple<Any?, Any?, Any?> ->
            Resource(SuccessState, StoreHomeData(
                (data.first as? List<StoreData>).orEmpty(),
                (data.second as? List<NavigationItem>).orEmpty(),
                (data.third as? List<RecommendBlock>).orEmpty()
            )) as Resource<*>
        }, 0)
        // An error becomes an ErrorState resource with null data, so resultSubject gets an error
        // item instead of the stream ending with a failure.
        val disposable = p_2(
            io.reactivex.Flowable.fromPublisher(mapped).onErrorReturn { Resource<Any>(ErrorState(it), null) },
            { page: Any -> resultSubject.onNext(page) },
            b_2.d,
            b_2.c
        ).f()
        add(disposable)
    }
}
