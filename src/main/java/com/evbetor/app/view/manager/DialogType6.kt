/*
 * Shows a centred dialog that the user cannot cancel, listing recommended books in a horizontal
 * row where each card has an add-to-bookshelf button. setActionDetail must run before attach,
 * because the lazy viewModel and onViewCreated both read actionDetail. On attach the view model
 * saves the listed books to the bookshelf and subscribes to the bookshelf. Each bookshelf result
 * is published as a list of ids on stateSubject. onViewCreated copies those ids into the adapter's
 * bookIds so that matching rows switch to the already-added state. Row and button clicks go to
 * BookListClickListener, and the close button goes to DispatchingClickListener.
 */
package com.evbetor.app.view.manager

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecommendBookBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.ClickHandler
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.ItemSpacingDecoration
import com.evbetor.app.injection.StoreProvider as WalletRepositoryModule
import com.evbetor.app.widget.SnapHelperCompat
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import image.ImageTransitions as ImageTransforms
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import app.bookstore.adapter.DispatchingClickListener
import model.BookItem
import model.UserActionDetail as ExternalWebFragmentAction
import java.util.LinkedHashSet

class DialogType6 : DialogFragment(), ActionDialogView {

    /**
     * Reading this before setActionDetail throws UninitializedPropertyAccessException.
     */
    private lateinit var actionDetail: ExternalWebFragmentAction

    /**
     * Every row shows the same dialog title. bookIds is filled in place from stateSubject, and
     * convert reads it to pick each row's button state.
     */
    class BookListAdapter(val title: String, val bookIds: LinkedHashSet<Int>) :
        BaseQuickAdapter<BookItem, BaseViewHolder>(R.layout.item_user_action_dialog_book) {

        override fun convert(helper: BaseViewHolder, item: BookItem?) {
            // A null item gives contains(null), which is false, so the row is shown as not yet
            // added.
            val added = bookIds.contains(item?.id)
            helper.setText(R.id.tv_title, title)
                .setText(R.id.book_name, item?.title)
                .setText(R.id.btn_add_library, if (added) R.string.already_bookshelf else R.string.add_to_bookshelf)
                .setEnabled(R.id.btn_add_library, !added)
                .addOnClickListener(R.id.btn_add_library)
            // Loads the vertical cover, showing place_holder_cover while it loads and
            // default_cover if the load fails.
            Glide.with(helper.itemView.context)
                .load(item?.cover?.vert)
                .apply(
                    RequestOptions().placeholder(R.drawable.place_holder_cover)
                        .error(R.drawable.default_cover)
                )
                .transition(ImageTransforms.centerCrop())
                .into(helper.getView<View>(R.id.book_cover) as AppCompatImageView)
        }

        override fun getItemId(position: Int): Long {
            // The book id doubles as the item id; !! throws if getItem returns null for the
            // position.
            return getItem(position)!!.id.toLong()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // binding is assigned here, before onViewCreated reads it, so it must not be touched
        // earlier in the lifecycle.
        binding = RecommendBookBinding.bind(inflater.inflate(R.layout.dialog_user_action_type6, container, false))
        return binding.root
    }

    private lateinit var binding: RecommendBookBinding
    var bookListAdapter: BookListAdapter? = null
    @JvmField
    var clickListener: ClickHandler? = null
    /**
     * Holds only the view-scoped stateSubject subscription; it is cleared in onDestroyView, while
     * the view model's own subscriptions are cleared in onDestroy.
     */
    private val disposables = CompositeDisposable()
    /**
     * Built on first access, which is in onAttach, so it captures actionDetail as it was at that
     * moment.
     */
    val viewModel: DetailViewModel by lazy {
        val repository = WalletRepositoryModule.createWalletRepository()
        DetailViewModel(repository, actionDetail)
    }

    override fun setActionDetail(detail: ExternalWebFragmentAction) {
        actionDetail = detail
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Forces the lazy model into existence. For books with ids 3 and 7 it calls
        // addToBookshelf([3, 7], true); an empty list stops at the filter, so the repository is
        // never called.
        val model = viewModel
        // Saves the non-empty book list to the bookshelf by id
        model.addDisposable(
            Single.fromCallable { model.detail.actionDetails }
                .filter { it.isNotEmpty() }
                .map { books -> books.map { it.id } }
                .flatMapCompletable { ids -> model.repository.addToBookshelf(ids.toIntArray(), true) }
                .subscribe()
        )
        // Publishes the ids of the books currently on the bookshelf
        model.addDisposable(
            model.repository.bookshelf()
                .subscribe({ list ->
                    model.stateSubject.onNext(list.map { it.book }.map { it.id })
                }, { })
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after onDestroyView, so the model's subscriptions outlive the view's subscription.
        viewModel.clear()
    }

    override fun setOnDismissListener(c: ClickHandler?) {

    }

    override fun setClickListener(f: ClickHandler?) {
        clickListener = f
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading)
        dialog.apply {
            // Back presses and outside touches do not close the dialog, so it closes only from
            // code.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        return dialog
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {

    }

    override fun show() {

    }

    override fun onStart() {
        super.onStart()
        // Sized in onStart because the dialog's window exists by then; full width plus a
        // transparent background lets the layout draw its own edges.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with an empty id set, so every button stays enabled until stateSubject emits.
        bookListAdapter = BookListAdapter(actionDetail.title, linkedSetOf())
        binding.recommendBookList.apply {
            layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            adapter = bookListAdapter
        }
        binding.recommendBookList.addItemDecoration(ItemSpacingDecoration(14))
        SnapHelperCompat().attachToRecyclerView(binding.recommendBookList)
        bookListAdapter?.setNewData(actionDetail.actionDetails)
        bookListAdapter?.setOnItemClickListener(BookListClickListener(this))
        // Child clicks reach this listener only for btn_add_library, the one view that convert
        // registers.
        bookListAdapter?.setOnItemChildClickListener(BookListClickListener(this))
        binding.closeButton.setOnClickListener(DispatchingClickListener(this, 22))
        // observeOn moves emissions onto the main thread, where notifyDataSetChanged must run.
        disposables.add(viewModel.stateSubject
            .hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                bookListAdapter?.let { adapter ->
                    val set = it.toSet()
                    adapter.bookIds.clear()
                    adapter.bookIds.addAll(set)
                    adapter.notifyDataSetChanged()
                }
            }
            .subscribe())
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Reports fragment visibility changes to Sensors Data, like the resume, pause and hint
        // overrides below.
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
