/*
 * Hosts the two message tabs in a pager and owns the edit-mode state, editMode and allSelected,
 * that MessageClickListener reads and changes. onViewCreated subscribes to selectionSubject before
 * wiring the pager, tab indicator and click listeners, and the subscriber updates the delete
 * button and select-all widgets from each pushed value. currentPage() resolves the visible list
 * page through the adapter, so edit actions go to whichever tab is showing. binding lives from
 * onCreateView to onDestroy, while subscriptions are cleared in onDestroyView.
 */
package com.dalnetec.chk.app.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.bookshelf.PageChangeDispatcher
import com.dalnetec.chk.app.ui.bookstore.TabAdapter
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import app.binding.MessageTabsBinding

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.observable.i_2

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

import io.reactivex.android.schedulers.AndroidSchedulers

class MessageFragment : Fragment() {

    /**
     * Created in onViewCreated; calling currentPage() before that throws.
     */
    lateinit var mAdapter: MessagePagerAdapter
    /**
     * Set in onCreateView and nulled in onDestroy; every use goes through !!, so nothing may touch
     * it after onDestroy.
     */
    var binding: MessageTabsBinding? = null
    var editMode = false
    /**
     * Read by the select-all click and pushed to selectionSubject; entering, leaving and deleting
     * reset it to false.
     */
    var allSelected = false
    var badgeTitleView: BadgePagerTitleView? = null
    var badge: BadgePagerTitleView
        get() = badgeTitleView!!
        set(value) { badgeTitleView = value }
    val disposables = CompositeDisposable()

    /**
     * Index 0 gives the first page and any other index the second; both casts rely on the
     * adapter's items being LazyLoadFragment.
     */
    fun currentPage(): LazyLoadFragment {
        return if (binding!!.mesPager.currentItem == 0) {
            mAdapter.getItem(0) as LazyLoadFragment
        } else {
            mAdapter.getItem(1) as LazyLoadFragment
        }
    }

    /**
     * Tab titles, system first then activity, filled in onViewCreated; their order fixes page
     * order and count in the adapter.
     */
    val titles = ArrayList<String>()
    /**
     * Carries the all-selected flag to the subscriber made in onViewCreated; MessageClickListener
     * pushes into it when entering edit mode.
     */
    val selectionSubject: io.reactivex.subjects.c_2<Boolean> =
        androidx.work.impl.e_2.k("create(...)")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MessageTabsBinding.bind(
            inflater.inflate(R.layout.message_frag, container, false)
        )
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is dropped here, not in onDestroyView, so it stays set between the two
        // callbacks.
        binding = null
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the selection subscription with the view; onViewCreated adds a new one each
        // time a view is created.
        disposables.clear()
    }


    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribed before the listeners are wired, and observed on the main thread because the
        // handler changes views.
        disposables.add(
            i_2(selectionSubject, 2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LambdaConsumer(0) {
                    // When true (all selected), delete is enabled and its label shows the selection
                    // count; when false, delete stays enabled with the count while some are selected,
                    // and is disabled with the plain label while none is.
                    if (it == true) {
                        binding!!.selectAllDelGroup.isEnabled = true
                        binding!!.selectAllDel.isEnabled = true
                        binding!!.selectAllDel.text =
                            getString(R.string.delete_bracket, currentPage().selectionCount())
                        binding!!.mesDelAllSelected.isSelected = true
                        binding!!.allSelect.isChecked = true
                    } else {
                        val count = currentPage().selectionCount()
                        binding!!.selectAllDelGroup.isEnabled = count > 0
                        binding!!.selectAllDel.isEnabled = count > 0
                        binding!!.selectAllDel.text = if (count > 0) getString(R.string.delete_bracket, count) else getString(R.string.delete_menu)
                        binding!!.mesDelAllSelected.isSelected = false
                        binding!!.allSelect.isChecked = false
                    }
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )
        titles.add(getString(R.string.mes_page_system_title))
        titles.add(getString(R.string.mes_page_activity_title))
        mAdapter = MessagePagerAdapter((childFragmentManager), titles)
        // Set before the pager requests items, since getItem passes it to each list page.
        mAdapter.parentFragment = this
        binding!!.mesPager.adapter = mAdapter
        // With two pages, a limit of 2 keeps both alive while switching tabs.
        binding!!.mesPager.offscreenPageLimit = 2
        binding!!.mesPager.setScroll(true)
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = TabAdapter(this, 1)
        binding!!.magicIndicator.navigator = commonNavigator
        binding!!.mesPager.addOnPageChangeListener(
            PageChangeDispatcher(binding!!.magicIndicator, 2)
        )
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
        // Each control gets its listener kind: 1 back, 2 leave edit, 3 enter edit, 4 select all, 0
        // delete.
        binding!!.toolbar.setNavigationOnClickListener(MessageClickListener(this, 1))
        binding!!.outEditor.setOnClickListener(MessageClickListener(this, 2))
        binding!!.enterEditor.setOnClickListener(MessageClickListener(this, 3))
        binding!!.selectAllGroup.setOnClickListener(MessageClickListener(this, 4))
        binding!!.selectAllDelGroup.setOnClickListener(MessageClickListener(this, 0))
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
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
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
