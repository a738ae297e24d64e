/*
 * Shows ranking categories as tabs over a pager: the loader fetches the category list, its subject
 * pushes Resource results to setupPager, and the pager adapter takes the list and opens the tab
 * whose key equals the requested type. section and type come from the arguments set by
 * RankingActivity; section is read in onAttach, before the lazy loader and adapter first use it in
 * onCreateView and onViewCreated. The request starts when the view is created and is cancelled,
 * with its subscription, when the view goes away.
 */
package com.dalnetec.chk.app.ui.ranking

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RankingTypeBinding
import app.ui.status.StatusViewHelper
import com.dalnetec.chk.app.PageAwareFragment
import com.dalnetec.chk.app.R
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.RankDataRepository
import io.reactivex.disposables.CompositeDisposable
import resource.ErrorState
import resource.Resource
import resource.SuccessState
import model.RankingCategory

class RankingFragment : PageAwareFragment() {

    private var section: String? = null
    /**
     * Empty when the argument is missing, which matches no category, so the pager stays on its
     * first page.
     */
    private val type by lazy {
        arguments?.getString(TYPE) ?: ""
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.run {
            section = getString(SECTION)
        }
    }

    override fun getPageName(): String = "ranking"

    /**
     * A section that is null or not a whole number passes null to the loader; it is created on
     * first use in onCreateView.
     */
    val viewModel by lazy {
        RankingTypeListLoader(
            RankDataRepository(StoreProvider.coreStore), section?.toIntOrNull()
        )
    }

    private var binding: RankingTypeBinding? = null

    lateinit var mStateHelper: StatusViewHelper

    private val adapter by lazy {
        // 1: resume only the current page
        RankingPagerAdapter(childFragmentManager, 1).apply {
            this.section = this@RankingFragment.section
            types = emptyList()
        }
    }

    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel.requestRankingTypeList()
        return RankingTypeBinding.bind(inflater.inflate(R.layout.ranking_frag, container, false))
            .apply {
                binding = this
            }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the request and clearing the subscription here keeps results from reaching
        // setupPager after the binding's views are gone.
        viewModel.cancelRequest()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            toolbar.setTitle(getString(R.string.ranking))
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
            toolbar.setNavigationOnClickListener {
                requireActivity().finish()
            }
            rankingTypeTab.setupWithViewPager(pager, true)
            pager.adapter = adapter
            mStateHelper = StatusViewHelper(rankingTypeStatus)
            // Retrying from the error view reissues the same request; its result arrives through
            // the subscription below.
            mStateHelper.setErrorRetryListener {
                viewModel.requestRankingTypeList()
            }
            disposables.add(
                viewModel.subject.hide()
                    .observeOn(of.c_2.a())
                    .subscribe(
                        { setupPager(it as Resource<*>) },
                        io.reactivex.internal.functions.b_2.e,
                        io.reactivex.internal.functions.b_2.d
                    )
            )
        }
    }

    private fun setupPager(resource: Resource<*>) {
        when (val state = resource.status) {
            SuccessState -> {
                mStateHelper.showContent()
                (resource.data as List<RankingCategory>?)?.run {
                    adapter.types = this
                    adapter.notifyDataSetChanged()
                    // indexOfFirst gives -1 when no key matches, and 0 is already the current
                    // page, so only positive indexes move the pager, with no page animation.
                    indexOfFirst { it.a == type }.takeIf { it > 0 }?.run {
                        binding!!.pager.setCurrentItem(this, false)
                    }
                }
            }

            is ErrorState -> {
                mStateHelper.showError()
                mStateHelper.setErrorDesc(
                    android.support.v4.media.session.a_2.i(requireContext(), state.desc, state.code)
                )
            }
        }
    }

    companion object {
        const val SECTION = "section"
        const val TYPE = "type"
    }
}
