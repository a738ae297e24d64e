/*
 * Builds the feedback form. Type names from R.array.use_feed_items become tappable items, the text
 * field shows its length, and a four-column grid holds the attached images plus an add entry.
 * Picked images come back through onActivityResult, and clicks go to SubmitFeedBackClickListener,
 * SubmitFeedBackCallbacks and ItemClickListener. A successful post arrives through
 * viewModel.subject and closes the activity. The adapter and its images are fields, so they
 * outlive a recreated view.
 */
package com.dalnetec.chk.app.ui.setting.feedback.submit

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FeedBackBinding
import app.bookstore.adapter.ItemClickListener
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.view.LoadingDialog
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The submit-feedback page: a type, the text and the attached images go to the server; the page
 * closes once the post has gone through.
 */
class SubmitFeedBackFragment : Fragment() {

    /**
     * Created on first use and cleared in onDestroy, not with the view.
     */
    val viewModel by lazy { SubmitFeedBackViewModel(StoreProvider.createRankingRepository()) }

    /**
     * Set in onCreateView and nulled in onDestroyView, and the !! in onViewCreated relies on that
     * order.
     */
    var binding: FeedBackBinding? = null

    /**
     * Needed beside targetId, because targetId gives 0 both for a missing key and for a stored 0.
     */
    val hasTargetId: Boolean get() = arguments?.containsKey("target_id") == true

    val targetId: Int get() = arguments?.getInt("target_id") ?: 0

    /** The chosen type, counted from 1 in R.array.use_feed_items; 0 until one is chosen. */
    var feedType = 0

    /** The attached images (FeedBackImageItem). */
    val adapter = object : BaseQuickAdapter<MultiItemEntity, BaseViewHolder>(R.layout.item_feed_back_image) {
        override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
            // Any entry other than an image, such as addItem, shows the add icon.
            if (item is FeedBackImageItem) {
                Glide.with(helper.itemView).load(item.imgUri).into(helper.getView<ImageView>(R.id.feed_back_image))
            } else {
                helper.getView<ImageView>(R.id.feed_back_image).setImageResource(R.drawable.ic_feed_back_add)
            }
        }
    }

    /** The add-image entry, kept after the images while fewer than four are attached. */
    val addItem = SubmitItemEntity()

    /**
     * Created in each onViewCreated and dismissed when the post succeeds.
     */
    lateinit var mLoadingDialog: Dialog

    val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FeedBackBinding.bind(inflater.inflate(R.layout.feed_back_frag, container, false))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLoadingDialog = LoadingDialog(requireContext())
        val binding = binding!!
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
        binding.toolbar.setNavigationOnClickListener(SubmitFeedBackClickListener(this, 0))
        binding.feedBackSubmit.setOnClickListener(SubmitFeedBackClickListener(this, 1))
        // One item per array entry, added in array order, so an item's place in the group matches
        // its array index.
        resources.getStringArray(R.array.use_feed_items).forEach { name ->
            val item = layoutInflater.inflate(R.layout.feed_back_type_item, binding.typeGridGroup, false) as TextView
            item.text = name
            binding.typeGridGroup.addView(item)
        }
        binding.typeGridGroup.setItemClickListener(SubmitFeedBackCallbacks(this, 0))
        // Shows the current length against 500, so 12 characters give "12/500". The length is not
        // capped here.
        binding.feedBackEditInput.doAfterTextChanged { binding.feedBackEditCount.text = "${it?.length ?: 0}/500" }
        binding.imgGrid.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.imgGrid.adapter = adapter
        // The adapter outlives the view, so on a recreated view its list already holds the add
        // entry and any images, and adding again would duplicate the entry.
        if (adapter.data.isEmpty()) adapter.addData(addItem)
        // The add entry opens the picker; an image opens its preview.
        binding.imgGrid.addOnItemTouchListener(ItemClickListener(this, 19))
        // Every emission of the subject counts as success: the dialog goes, a toast shows and the
        // activity finishes.
        disposables.add(viewModel.subject.observeOn(AndroidSchedulers.mainThread()).subscribe {
            mLoadingDialog.dismiss()
            ToastUtil.show(requireContext(), getString(R.string.feed_back_submit_success))
            requireActivity().finish()
        })
    }

    /** A picked image (request 1 of the add entry) joins the list before the add entry, which goes at four. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && uri != null) {
            // The image takes the add entry's place and pushes it one step right, and if the entry
            // is absent, indexOf gives -1, which becomes 0. For example, [a, b, add] becomes [a,
            // b, c, add], and a fourth image removes add.
            adapter.data.add(adapter.data.indexOf(addItem).coerceAtLeast(0), FeedBackImageItem(uri))
            if (adapter.data.count { it is FeedBackImageItem } >= 4) adapter.data.remove(addItem)
            // The list is changed directly, so the adapter must be told before the grid redraws.
            adapter.notifyDataSetChanged()
            refreshState()
        }
    }

    /** Shows how many images are attached, out of four. */
    fun refreshState() {
        binding?.imgGridCount?.text = "${adapter.data.count { it is FeedBackImageItem }}/4"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the success subscription and the binding together with the view, while the view
        // model lives on until onDestroy.
        disposables.clear()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.clear()
    }
}
