/*
 * Wraps one target object so it can act as an RxJava Function or Consumer, or handle menu clicks,
 * by casting target to the type each entry point expects; rawgroup is fixed at construction.
 */
package com.dalnetec.chk.app.ui.boutique

import android.view.MenuItem

import androidx.appcompat.widget.i3_2

import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.search.SearchActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class BoutiqueCallback(val target: Any, val rawgroup: Int) :
        Function<Any, Any>,
        Consumer<Any>,
        i3_2 {

    /**
     * Every branch casts target to a one-argument function and returns its result, so a target of
     * any other type throws ClassCastException.
     */
    override fun apply(t: Any): Any {
        return when (rawgroup) {
            0 -> (target as Function1<Any, Any>)(t)
            1 -> (target as Function1<Any, Any>)(t)
            else -> (target as Function1<Any, Any>)(t)
        }
    }

    override fun accept(t: Any) {
        when (rawgroup) {
            2 -> (target as Function1<Any?, Unit>)(t)
            3 -> (target as Function1<Any?, Unit>)(t)
            else -> (target as Function1<Any?, Unit>)(t)
        }
    }

    /**
     * Target must be a BoutiqueFragment; returning true marks every item click as handled, and
     * every click is tracked.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val it = target as BoutiqueFragment
        when (item.itemId) {
            R.id.book_store_search -> androidx.work.impl.e_2.w(it.requireContext(), SearchActivity::class.java)
        }
        SensorsDataAutoTrackHelper.trackMenuItem(item)
        return true
    }
}
