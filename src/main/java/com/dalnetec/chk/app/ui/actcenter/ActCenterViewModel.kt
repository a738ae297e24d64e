/*
 * Links the fragment's paging. loadPage pushes an offset into offsetSubject, which the fragment
 * turns into repository requests. The fragment also posts each wrapped result to stateSubject.
 */
package com.dalnetec.chk.app.ui.actcenter

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.BenefitsDataRepository
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2
import model.ActCenterPage
import resource.Resource

class ActCenterViewModel(
        val benefitsRepository: BenefitsDataRepository
) : BaseViewModel(1) {

    val offsetSubject: f_2<String> = f_2.create<String>()
    val stateSubject: c_2<Resource<ActCenterPage>> = c_2.create<Resource<ActCenterPage>>()

    fun loadPage(offset: String) {
        offsetSubject.onNext(offset)
    }
}
