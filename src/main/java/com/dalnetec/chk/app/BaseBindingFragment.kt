/*
 * A full-screen dialog fragment whose content comes from a view binding that the subclass creates
 * in createBinding. onCreateView stores the binding and returns its b() view. onViewCreated then
 * calls initView, so initView can use binding. onDestroyView clears binding and calls e() on
 * disposables, so binding is non-null only between view creation and view destruction. The
 * remaining overrides forward hidden, pause, resume and visibility changes to FragmentTrackHelper.
 */
package com.dalnetec.chk.app

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import c2.a_2
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

abstract class BaseBindingFragment<VB : a_2> : DialogFragment() {
    val disposables = io.reactivex.disposables.a_2()

    var binding: VB? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initView()

    /**
     * The dialog uses the full-screen loading style. A touch outside it cancels the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
                .apply {
                    setCanceledOnTouchOutside(true)
                }
    }

    final override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // This is final, so every subclass builds its view only through createBinding. Later code
        // in the same view lifecycle can rely on binding!!.
        binding = createBinding(inflater, container)
        return binding!!.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped after super.onDestroyView, so any access after this point sees
        // null.
        binding = null
        disposables.e()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before the tracking helper sees the view.
        initView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    final override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
