/*
 * A fragment base whose view comes from a subclass-supplied binding, returned by b() in
 * onCreateView. It also has a helper that logs analytics events through ActivityNavigator's
 * tracker. On view destruction, it calls e() on disposables first, then drops the binding, so
 * binding is non-null only while the view exists.
 */
package com.dalnetec.chk.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import c2.a_2

abstract class BindingPageFragment<VB : a_2> : PageAwareFragment() {
    val disposables = io.reactivex.disposables.a_2()

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    var binding: VB? = null

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater, container)
        return binding!!.b()
    }

    /** Logs an analytics event with optional parameters. */
    fun onAnalyticsEvent(eventName: String, params: Bundle?) =
        app.database.query.ActivityNavigator.mAnalytics.tracker.logEvent(params, eventName)

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.e()
        binding = null
    }
}
