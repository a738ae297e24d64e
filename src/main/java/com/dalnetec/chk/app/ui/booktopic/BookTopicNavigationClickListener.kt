package com.dalnetec.chk.app.ui.booktopic

import android.view.View

/** The toolbar's back button: closes the screen. */
class BookTopicNavigationClickListener(private val fragment: BookTopicFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().finish()
    }
}
