/*
 * Shows every comment for one book: a toolbar, a header with cover and title, a two-tab pager of
 * comment lists, and a button for writing a comment. The book id arrives as an argument in
 * onAttach, before the lazy view model and pager adapter first read it. onCreateView requests the
 * book through BookRequests with success and error handlers. onViewCreated draws the header from
 * each BookItem on the view model's commentSubject. onDestroyView releases the binding and both
 * groups of subscriptions.
 */
package com.dalnetec.chk.app.ui.comment

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.bookdetail.CommentDialog
import com.dalnetec.chk.app.view.CommonHintDialog
import com.evbetor.app.injection.StoreProvider
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import model.BookItem

import app.binding.CommentAllBinding

import io.reactivex.internal.observers.ConsumerSingleObserver

import requests.BookRequests

class CommentFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not keep views after
     * they are destroyed; each use with !! assumes the view exists.
     */
    var binding: CommentAllBinding? = null

    var bookId: Int = 0

    /**
     * Lazy, so it captures bookId on first access; reaching it before onAttach would fix the id at
     * 0.
     */
    val mViewModel by lazy { CommentDataViewModel(bookId, StoreProvider.createWalletRepository()) }

    val disposables = io.reactivex.disposables.a_2()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Without arguments, or without the key, bookId stays 0.
        arguments?.also {
            bookId = it.getInt("bookId")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CommentAllBinding.bind(inflater.inflate(R.layout.comment_frag, container, false))
        val viewModel = mViewModel
        // The observer is registered with the view model so that clearDisposables in onDestroyView
        // ends the request together with the view.
        val observer = ConsumerSingleObserver<Any?>(
                CommentCallback(5, GetBookSuccessHandler(viewModel)),
                CommentCallback(6, GetBookErrorHandler))
        BookRequests.getBook(viewModel.repository, viewModel.bookId).g(observer)
        viewModel.addDisposable(observer)
        return binding!!.b()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        mViewModel.clearDisposables()
        disposables.e()
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ensureHeaderView writes to binding, so this subscription has to end with the view.
        disposables.b(mViewModel.commentSubject.hide().observeOn(of.c_2.a())
                .subscribe(::ensureHeaderView))

        binding!!.toolbar.title = getString(R.string.comment_all_toolbar_title)
        binding!!.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
        binding!!.toolbar.setNavigationOnClickListener {
            requireActivity().finish()
        }
        // Keeps up to two pages on each side of the current one alive instead of recreating them.
        binding!!.commentPager.offscreenPageLimit = 2
        binding!!.commentPager.setScroll(false)
        binding!!.commentPager.adapter = mCommentAdapter
        binding!!.radioGroup.setOnCheckedChangeListener(CommentTabListener(this))

        // An empty StateListDrawable draws nothing, so the radio buttons show no check mark.
        binding!!.recommendRadio.buttonDrawable = StateListDrawable()
        binding!!.latestRadio.buttonDrawable = StateListDrawable()

        disposables.b(a.b_2.d(binding!!.issueButton)
                .subscribe {
                    // Opening the comment dialog needs a user id above zero; otherwise a
                    // hint dialog is shown instead.
                    if (StoreProvider.getUserId() > 0) {
                        CommentDialog(requireContext()).apply {
                            this.bookId = this@CommentFragment.bookId
                            show()
                        }
                    } else {
                        // Shows the hint dialog on the activity's fragment manager, tagged with
                        // its class name.
                        requireActivity().supportFragmentManager.also {
                            CommonHintDialog().show(it, CommonHintDialog::class.java.name)
                        }
                    }
                })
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

    private fun ensureHeaderView(book: BookItem) {
        // A center crop fills the cover view and crops whatever overflows.
        Glide.with(this)
                .load(book.cover?.vert)
                .apply(RequestOptions().centerCrop())
                .transition(m3.c_2.c())
                .into(binding!!.coverImage)

        binding!!.bookNameTitle.text = book.name
    }

    /**
     * Uses childFragmentManager so the tab pages are nested in this fragment, and reads bookId
     * lazily, after onAttach.
     */
    val mCommentAdapter by lazy { CommentPagerAdapter(childFragmentManager, bookId) }
}
