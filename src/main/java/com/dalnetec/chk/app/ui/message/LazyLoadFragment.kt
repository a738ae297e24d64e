/*
 * Defers a subclass's first data load until the fragment resumes while not hidden, and declares
 * the selection and edit-mode operations a container screen calls on each page. Lifecycle
 * callbacks pass through to FragmentTrackHelper after calling super.
 */
package com.dalnetec.chk.app.ui.message

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.disposables.CompositeDisposable

@Suppress("unused", "UNUSED_PARAMETER")
abstract class LazyLoadFragment : Fragment() {
    /**
     * Becomes true after the first load in onResume. It is reset in onDestroyView so that a
     * recreated view loads again.
     */
    private var loaded = false
    /**
     * Cleared rather than disposed in onDestroyView, so the same container can take new
     * subscriptions after the view is recreated.
     */
    protected val disposables = CompositeDisposable()

    abstract fun loadData()
    abstract fun setEditMode(editMode: Boolean)

    /**
     * 删除所有选中条目
     */
    abstract fun deleteSelected()

    /**
     * 全选
     */
    abstract fun selectAll()

    /**
     * 清除选择
     */
    abstract fun clearSelection()

    /** How many items are selected. */
    abstract fun selectionCount(): Int

    abstract val itemCount: Int


    override fun onDestroyView() {
        super.onDestroyView()
        loaded = false
        disposables.clear()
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

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        // A fragment resumed while hidden does not load. onHiddenChanged never calls loadData, so
        // the load waits for a later onResume.
        if (!loaded && !isHidden) {
            loadData()
            loaded = true
        }
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    /**
     * Final, so subclasses cannot override pause handling.
     */
    final override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }
}
