/*
 * Fragment dialog shown after a sign-in: it builds three coloured hint lines from the SignInInfo
 * (reward, current day, next reward) and then fills one recommendation area from DialogRecommend.
 * A banner takes precedence over the book list, and if neither exists the recommendation title
 * group is hidden. The book list pairs the nested RecommendAdapter with RecommendItemClickListener
 * type 1, which opens the tapped book's detail page and dismisses this dialog. onStart sizes the
 * window to 80% of the screen width.
 */
package com.evbetor.app.view

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.u2
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.BaseBindingFragment
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.coupon.CouponClickListener2
import com.google.android.gms.internal.appset.h
import com.sensor.app.analytics.SensorsAnalyticsViewModel
import com.elritix.domain.model.DialogRecommend
import app.binding.SignDialogBinding
import decoration.SpacingItemDecoration
import app.bookstore.adapter.DispatchingClickListener
import model.BookItem
import model.SignInfo as SignInInfo
import image.ImageTransitions as DefaultTransition

class SignSuccessDialog(
        private val recommend: DialogRecommend?,
        private val welfareSign: SignInInfo
) : BaseBindingFragment<SignDialogBinding>() {

    /**
     * Created on first access and scoped to this fragment.
     */
    private val saViewModel by lazy {
        ViewModelProvider(this).get(SensorsAnalyticsViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SignDialogBinding {
        // Lets the user cancel the dialog, for example with the back button.
        isCancelable = true
        // Inflates with no parent, so the container argument is not used and root layout params
        // come from the layout alone.
        return SignDialogBinding.bind(layoutInflater.inflate(R.layout.dialog_sign_success, null, false))
    }

    override fun initView() {
        val str = requireContext().getString(R.string.lottery_success_hint).format(welfareSign.reward)
        val ssb = SpannableStringBuilder(str)
        val color = ContextCompat.getColor(requireContext(), R.color.dialog_sign_title_content)
        // Colours only the first four characters, so the formatted hint must be at least four
        // characters long or setSpan throws.
        ssb.setSpan(ForegroundColorSpan(color), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding!!.dialogCommonTitle.text = ssb

        // This is the first day not marked "signed", and the label shows it one-based. If every
        // day is signed, a new week starts, so day 1 is shown.
        var index = welfareSign.days.indexOfFirst { it.status != "signed" }
        if (index == -1) {
            index = 0
        }
        val strDay =
                requireContext().getString(R.string.lottery_success_day_hint).format(index + 1)
        val ssbDay = SpannableStringBuilder(strDay)
        val colorDay = ContextCompat.getColor(requireContext(), R.color.dialog_sign_day)
        // The span starts at character 3 and covers the digits of the shown day: day 12 is two
        // digits, so characters 3 to 5 are coloured.
        ssbDay.setSpan(
                ForegroundColorSpan(colorDay),
                3,
                3 + (index + 1).toString().length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding!!.dialogSignDay.text = ssbDay

        val strNext =
                requireContext().getString(R.string.lottery_next_hint).format(welfareSign.nextReward)
        val ssbNext = SpannableStringBuilder(strNext)
        val colorNext = ContextCompat.getColor(requireContext(), R.color.dialog_sign_day_tomorrow)
        // Everything from character 7 to the end of the next-reward text is tinted.
        ssbNext.setSpan(
                ForegroundColorSpan(colorNext),
                7,
                strNext.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding!!.dialogSignPremiumNext.text = ssbNext

        val banner = recommend?.banner
        val recommends = recommend?.recommends
        // A banner wins over the book list; recommends is only used when banner is null.
        if (banner != null) {
            with(binding!!) {
                dialogRecommendTitle.text = banner.title
                Glide.with(requireContext())
                    .load(banner.image)
                    .transition(DefaultTransition.create())
                    .into(bannerCover)
                bannerCover.setOnClickListener(
                    CouponClickListener2(
                    banner,
                    3,
                    this@SignSuccessDialog
                )
                )
                bannerCover.isVisible = true
                dialogRecommendTitleGroup.isVisible = true
            }
        } else if (recommends != null) {
            with(binding!!) {
                dialogRecommendTitle.text = recommends.title
                // Books are laid out in a three-column grid.
                dialogRecommendList.layoutManager = GridLayoutManager(context, 3)
                val adapter = RecommendAdapter(this@SignSuccessDialog, recommends.id.toString())
                adapter.listener = h(this@SignSuccessDialog, 8)
                val spacing = u2()
                spacing.d = 16
                spacing.e = 8
                spacing.a = 16
                dialogRecommendList.addItemDecoration(SpacingItemDecoration(spacing))
                // Data is set before the adapter is attached to the list.
                adapter.setNewData(recommends.books)
                dialogRecommendList.adapter = adapter
                // Type 1 makes the listener treat source as this dialog and target as the adapter.
                dialogRecommendList.addOnItemTouchListener(
                    RecommendItemClickListener(
                    this@SignSuccessDialog,
                    1,
                    adapter
                )
                )
                dialogRecommendList.isVisible = true
                dialogRecommendTitleGroup.isVisible = true
            }
        } else {
            // With neither a banner nor books, the whole recommendation title group is hidden.
            binding!!.dialogRecommendTitleGroup.isVisible = false
        }
        binding!!.positiveButton.setOnClickListener(DispatchingClickListener(this, 20))
    }

    override fun onStart() {
        super.onStart()
        val width = requireContext().resources.displayMetrics.widthPixels
        // dialog is null when the fragment is not shown as a dialog, so no sizing happens then.
        dialog?.apply {
            // Example: a 1080 px wide screen gives an 864 px window; the height wraps the content.
            window?.setLayout((width * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Binds only book names into the book row layout; covers are not loaded here.
     */
    class RecommendAdapter(
            private val dialog: SignSuccessDialog,
            private val recommendId: String
    ) : BaseQuickAdapter<BookItem, BaseViewHolder>(R.layout.dialog_recommend_item_book) {
        // Callback installed by the dialog for this list.
        var listener: Any? = null

        /**
         * Uses the book id as the item id, which RecommendItemClickListener converts to Int for
         * the detail page.
         */
        override fun getItemId(position: Int): Long {
            return (getItem(position) as BookItem).id.toLong()
        }

        override fun convert(helper: BaseViewHolder, item: BookItem) {
            helper.setText(R.id.item_book_name, item.name)
        }
    }
}
