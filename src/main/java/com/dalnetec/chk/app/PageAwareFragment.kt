/*
 * A base fragment that reports its page to the hosting activity and to the analytics helper. In
 * onCreate, when the activity is an ICommentBaseActivity, it stores getPageName on the activity
 * and tracks that page. The other overrides forward hidden, pause, resume, view-creation and
 * visibility events to FragmentTrackHelper.
 */
package com.dalnetec.chk.app

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

abstract class PageAwareFragment : Fragment() {
    /**
     * This is called in onCreate, before any view exists, so it must not depend on the view.
     */
    abstract fun getPageName(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Records this fragment's page on the hosting activity
        if (requireActivity() is ICommentBaseActivity) {
            val activity = requireActivity() as BaseActivity
            val page = getPageName()
            activity.pageName = page
            activity.trackPage(page)
        }
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
