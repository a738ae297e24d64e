/*
 * Shows a section's genres as a two-column grid with pull-to-refresh, a status view for the
 * loading, empty and error states, and a back button in the toolbar. onAttach reads the section
 * argument, builds a GenreViewModel and starts the first load before any view exists.
 * onViewCreated subscribes to genreSubject afterwards, and a PublishSubject does not replay a
 * result emitted before that subscription. Each result switches the status view and replaces the
 * adapter data. GenreClickListener reaches into viewModel and stateHelper, so both must be set
 * before its clicks fire.
 */
package com.dalnetec.chk.app.ui.genre

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.dalnetec.chk.app.BindingPageFragment
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.ScrollableTab
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import app.binding.GenreBinding
import io.reactivex.disposables.CompositeDisposable
import app.bookstore.adapter.ItemClickListener
import of.c_2
import resource.ErrorState
import resource.LoadingState
import resource.SuccessState
import app.ui.status.StatusViewHelper
import app.database.query.ActivityNavigator

class GenreFragment : BindingPageFragment<GenreBinding>(), ScrollableTab {

    /**
     * Created in onAttach and released in onDetach, so it survives view recreation while the
     * fragment stays attached.
     */
    lateinit var viewModel: GenreViewModel

    lateinit var adapter: GenreAdapter

    lateinit var stateHelper: StatusViewHelper

    /**
     * Empty until onAttach copies the "section" argument, and it stays empty when that argument is
     * absent or null.
     */
    var section = ""

    /**
     * Holds the current view's refresh and result subscriptions.
     */
    private val disposables10 = CompositeDisposable()

    override fun scrollToTop() {
        binding!!.genreView.scrollToPosition(0)
    }

    override fun getPageName() = ""

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GenreBinding = GenreBinding.bind(inflater.inflate(R.layout.genre_frag, container, false))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            val args = requireArguments()
            section = args.getString("section") ?: ""
        }
        // A missing or non-numeric section lists the genres of the preferred section.
        viewModel = GenreViewModel(StoreProvider.createReaderRepository(), section.toIntOrNull())
        viewModel.loadGenreList()
    }

    override fun onDestroyView() {
        binding!!.genreRefresh.isRefreshing = false
        binding!!.root.parent?.let { parent ->
            (parent as ViewGroup).removeView(binding!!.root)
        }
        // clear() disposes both subscriptions but leaves the container usable, so the next
        // onViewCreated can add new ones.
        disposables10.clear()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        viewModel.release()
    }

    override fun onResume() {
        super.onResume()
        ActivityNavigator.trackPage("genre")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            toolbar.title = getString(R.string.genre_toolbar_title)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
            toolbar.setNavigationOnClickListener(GenreClickListener(this@GenreFragment, 0))
            adapter = GenreAdapter()
            adapter.setHasStableIds(true)
            adapter.setEnableLoadMore(false)
            // Starting from an empty list keeps adapter.data.isEmpty() true until the first
            // success, so an early error goes to the full-page error state.
            adapter.setNewData(ArrayList())
            genreView.adapter = adapter
            genreView.layoutManager = GridLayoutManager(context, 2)
            genreView.addOnItemTouchListener(
                ItemClickListener(
                    this@GenreFragment,
                    11
                )
            )
            // The empty state uses img_page_empty, and the retry button reuses GenreClickListener
            // with type 1 to reload.
            stateHelper =
                StatusViewHelper(genreStatus).apply {
                    setEmptyState(
                        R.drawable.img_page_empty,
                        getString(R.string.state_list_empty)
                    )
                    setErrorRetryListener(
                        GenreClickListener(
                            this@GenreFragment,
                            1
                        )
                    )
                }
            // Each pull-to-refresh gesture starts a new load, and the result handler below stops
            // the spinner on both success and error.
            disposables10.add(
                genreRefresh.refreshes().doOnNext { viewModel.loadGenreList() }.subscribe()
            )
            genreRefresh.setScollUpChild(genreView)
            disposables10.add(
                viewModel.genreSubject.hide().observeOn(c_2.a()).subscribe(
                    {
                        when (it.status) {
                            // Success swaps the status view for the list and replaces all adapter
                            // data with the loaded list, even an empty one.
                            SuccessState -> {
                                val data = it.data
                                stateHelper.showContent()
                                adapter.setNewData(data)
                                genreRefresh.isRefreshing = false
                                return@subscribe
                            }
                            is ErrorState -> {
                                val errorMessage =
                                    android.support.v4.media.session.a_2.i(requireContext(), it.status.desc, it.status.code)
                                // If no list is shown yet, the error fills the page with a retry
                                // button; if an older list is visible, it stays and the error only
                                // appears as a toast.
                                if (adapter.data.isEmpty()) {
                                    stateHelper.setErrorDesc(errorMessage)
                                    stateHelper.showError()
                                } else {
                                    ToastUtil.show(getContext(), errorMessage)
                                }
                                genreRefresh.isRefreshing = false
                            }
                            // GenreViewModel only emits success or error, so this branch is
                            // reached only if another source emits LoadingState.
                            LoadingState -> stateHelper.showLoading()
                        }
                    }
                )
            )
        }
    }
}
