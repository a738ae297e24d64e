package com.dalnetec.chk.app.ui.search

import android.view.View
import com.evbetor.app.util.ToastUtil

/** Shows the keyboard while the search input has focus and hides it when the focus leaves. */
class SearchFocusListener(private val activity: SearchActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        activity.pending = hasFocus
        ToastUtil.setKeyboardVisible(v, hasFocus)
    }
}
