/*
 * Shows one feedback thread. onViewCreated sets up the toolbar and list, then asks the ranking
 * repository for the thread's messages and hands them to detailAdapter on the main thread. Each
 * row shows the text, the time, the first message picture, and the reply with its first picture.
 * Picture taps go through SubscribeChildClickListener. The load is tied to the view and is dropped
 * in onDestroyView.
 */
package com.dalnetec.chk.app.ui.setting.feedback.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.SubscribeChildClickListener
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import model.FeedBackDetail

/**
 * One feedback thread, loaded by the "feed_id" argument: each message with its pictures and the
 * staff reply. Tapping a picture opens the preview of that message's pictures.
 */
class FeedBackDetailFragment : Fragment() {

    /**
     * Created on first use, which is the load in onViewCreated.
     */
    private val repository by lazy { StoreProvider.createRankingRepository() }

    private val disposables = CompositeDisposable()

    val detailAdapter = object : BaseQuickAdapter<FeedBackDetail, BaseViewHolder>(R.layout.item_feed_back_detail) {
        override fun convert(helper: BaseViewHolder, item: FeedBackDetail) {
            // Null images and null urls both give an empty list, which hides the picture group.
            val images = item.images?.urls.orEmpty()
            val reply = item.reply
            // setGone shows a view when its flag is true and removes it from layout otherwise.
            // With no reply, both the reply text and the reply picture are gone.
            helper.setText(R.id.feed_detail_content, item.content)
                .setText(R.id.feed_detail_time, item.time)
                .setGone(R.id.img_group, images.isNotEmpty())
                .setGone(R.id.feed_detail_reply, reply != null)
                .setGone(R.id.reply_img_group, !reply?.urls.isNullOrEmpty())
                .addOnClickListener(R.id.img_group, R.id.reply_img_group)
            // Each group shows its first picture; the preview shows them all.
            images.firstOrNull()?.let {
                // Only the first url is loaded, and with no pictures nothing is loaded into the
                // hidden group.
                Glide.with(helper.itemView).load(it).into(helper.getView<ImageView>(R.id.img_group))
            }
            reply?.let { r ->
                helper.setText(R.id.feed_detail_reply, r.content)
                r.urls.firstOrNull()?.let {
                    Glide.with(helper.itemView).load(it).into(helper.getView<ImageView>(R.id.reply_img_group))
                }
            }
        }
    }

    /**
     * Inflated without attaching, because the fragment manager adds the view to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.feed_back_detail_frag, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.title_feed_back)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black)
        // Back finishes the host activity, running its return transition if one is set.
        toolbar.setNavigationOnClickListener { ActivityCompat.finishAfterTransition(requireActivity()) }
        val list = view.findViewById<RecyclerView>(R.id.feed_detail_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = detailAdapter
        // Child clicks registered on the two picture groups reach this listener, which is built
        // with this fragment and kind 1.
        list.addOnItemTouchListener(SubscribeChildClickListener(this, 1))
        // A missing "feed_id" argument asks for thread 0. A failed load shows the error toast and
        // leaves the list empty.
        repository.getFeedDetailList(arguments?.getInt("feed_id") ?: 0)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ detailAdapter.setNewData(it) }, {
                ToastUtil.show(requireContext(), getString(R.string.state_error))
            })
            .addTo(disposables)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here drops a load still running when the view goes, so setNewData and the toast
        // never run against a destroyed view.
        disposables.clear()
    }
}
