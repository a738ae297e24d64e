package com.dalnetec.chk.app.ui

import io.reactivex.subjects.BehaviorSubject
import model.WelfareInfo

/** Holds the list of activities the popup shows. */
class PopupActViewModel : BaseViewModel() {
    val actsSubject: BehaviorSubject<List<WelfareInfo>> = BehaviorSubject.create()
}
