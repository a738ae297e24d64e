/*
 * Holds the BookDataRepository and the UserActionDetail a screen works from, plus stateSubject,
 * which e_2.k builds over List<Int>.
 */
package com.evbetor.app.view.manager

import androidx.work.impl.e_2

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.BookDataRepository

import model.UserActionDetail

class DetailViewModel(
    val repository: BookDataRepository,
    val detail: UserActionDetail
) : BaseViewModel(0) {

    val stateSubject =
        e_2.k<List<Int>>("create(...)")
}
