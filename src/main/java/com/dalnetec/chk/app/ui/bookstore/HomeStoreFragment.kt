/*
 * Hosts the bookstore home screen: a two-tab pager of section pages linked to a CommonNavigator
 * indicator, plus click streams for the welfare, search and sign icons. onViewCreated builds the
 * pager and opens the tab from the view model's lastId, or from the cached section when lastId is
 * null. onPause writes the visible tab back into lastId, so coming back reopens the same tab. The
 * click subscriptions are added to disposables.
 */
package com.dalnetec.chk.app.ui.bookstore

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentPagerAdapter
import com.dalnetec.chk.app.BindingPageFragment
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.ScrollableTab
import com.dalnetec.chk.app.ui.account.email.bindemail.BindEmailViewModelFactory
import com.dalnetec.chk.app.ui.actcenter.ActCenterActivity
import com.dalnetec.chk.app.ui.bookshelf.PageChangeDispatcher
import com.dalnetec.chk.app.ui.search.SearchActivity
import com.dalnetec.chk.app.ui.welfare.WelfareActivity
import app.database.query.ActivityNavigator
import app.binding.RecommendBinding
import io.reactivex.internal.functions.Functions
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import util.DensityUtils

class HomeStoreFragment : BindingPageFragment<RecommendBinding>(), ScrollableTab {
    /**
     * Built lazily on first use, which is onViewCreated or onPause, whichever runs first.
     */
    private val viewModel by lazy {
        xa.c_2(requireActivity(), BindEmailViewModelFactory(3)).e(UserViewModel::class.java)
    }

    private var adapter: BookStorePagerAdapter? = null
    /**
     * Index 0 holds the girl title and index 1 the boy title, matching the pager positions and the
     * section ids 1 and 2 used below.
     */
    val tabTitles = mutableListOf<String>()

    override fun getPageName(): String = ""
    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): RecommendBinding {
        return RecommendBinding.bind(inflater.inflate(R.layout.book_recommend_frag, group, false))
    }

    override fun onDetach() {
        super.onDetach()
        disposables.e()
    }

    /** Scrolls the visible section page, which the pager adapter tags by the pager's id and position. */
    override fun scrollToTop() {
        val pager = binding?.recommendPager ?: return
        (childFragmentManager.findFragmentByTag("android:switcher:${pager.id}:${pager.currentItem}") as? ScrollableTab)
            ?.scrollToTop()
    }

    override fun onPause() {
        super.onPause()
        val position: Int = binding!!.recommendPager.currentItem
        // Maps the pager position to a section id: position 0 becomes 1, and any other position
        // becomes 2, which onViewCreated maps back to tab 1.
        viewModel.lastId = if (position == 0) {
            1
        } else {
            2
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!

        tabTitles.add(getString(R.string.home_bookstore_tab_girl))
        tabTitles.add(getString(R.string.home_bookstore_tab_boy))
        // With this behavior only the visible section page is moved to the resumed state.
        adapter = BookStorePagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        adapter?.let {
            it.listener = object : BookStorePagerAdapter.Listener {
                override fun onSectionChanged(index: Int) {
                    if (index == 0) {
                        // Section analytics fire from the pager adapter's listener, with tab 0
                        // sending store_girl and tab 1 sending store_boy.
                        onAnalyticsEvent("store_girl", null)
                    } else if (index == 1) {
                        onAnalyticsEvent("store_boy", null)
                    }
                }
            }
            it.titles = tabTitles
        }
        binding.recommendPager.adapter = adapter
        // Keeps one page on each side alive, so both section pages stay in memory with only two
        // tabs.
        binding.recommendPager.offscreenPageLimit = 1

        requireContext().let {
            val commonNavigator = CommonNavigator(it)
            // The tab adapter reads tabTitles from this fragment, so the titles must be added
            // before the navigator is attached.
            commonNavigator.adapter = TabAdapter(this, 0)
            binding.magicIndicator.navigator = commonNavigator

            // Forwards pager page changes to the indicator so the tab highlight follows swipes.
            binding.recommendPager.addOnPageChangeListener(PageChangeDispatcher(binding.magicIndicator, 2))
        }

        // Channel 1 opens the first tab, any other channel the second one
        val channel = viewModel.lastId ?: viewModel.userRepository.coreStore.cache.getSection()
        val defaultIndex = if (channel == 1) {
            0
        } else {
            1
        }
        // For example, lastId 2 saved by onPause reopens the second tab, while a null lastId with
        // cached section 1 opens the first.
        binding.recommendPager.setCurrentItem(defaultIndex)

        disposables.b(DensityUtils.clicks(binding.welfareIcon).subscribe({
            androidx.work.impl.e_2.w(requireContext(), ActCenterActivity::class.java)
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
        disposables.b(DensityUtils.clicks(binding.searchView).observeOn(of.c_2.a())
                .subscribe({
                    // Search gets the section of the visible tab, using the same mapping as
                    // onPause: the second tab sends 2 and any other sends 1.
                    val section = if (binding.recommendPager.currentItem == 1) 2 else 1
                    val context = requireContext()
                    val intent = Intent(context, SearchActivity::class.java)
                    intent.putExtra("section", section)
                    context.startActivity(intent)
                    // The search is logged to both the Facebook logger and the app's analytics
                    // tracker.
                    ActivityNavigator.mFbLogger.logEvent("search")
                    ActivityNavigator.mAnalytics.tracker.logEvent(null, "search")
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
        disposables.b(DensityUtils.clicks(binding.signView).observeOn(of.c_2.a())
                .subscribe({
                    androidx.work.impl.e_2.w(requireContext(), WelfareActivity::class.java)
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION))
    }
}
