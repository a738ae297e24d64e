/*
 * Shows a full-screen-themed dialog after a recharge, with its layout inflated and views bound in
 * the constructor so that showRecommend can fill them before the dialog is ever shown.
 * showRecommend stores the DialogRecommend, writes the parsed result message and the title, then
 * picks one of four layouts: banner, book grid, event list, or text only. show() does nothing
 * until showRecommend has run. onStart sizes the window, and detaching from the window calls e()
 * on the disposables field. The two inner adapters render books and events into the same
 * RecyclerView.
 */
package com.evbetor.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.e_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.account.bind.CheckClickListener;
import com.dalnetec.chk.app.ui.account.bind.RechargePositiveClickListener;
import com.dalnetec.chk.app.ui.account.email.changeemail.CancelClickListener;
import com.evbetor.app.util.ContentParser;
import com.elritix.domain.model.DialogRecommend;

import decoration.SpacingDecoration;

import hooks.DialogHooks;

import listener.RechargeBannerClickListener;

import image.ImageLoader;

import com.elritix.domain.model.Image;
import model.BannerItem;
import model.BookItem;
import model.EventBlock;
import model.EventItem;
import model.RecommendBlock;

import image.ImageOptions;

public class RechargeSuccessDialog extends Dialog {

    /**
     * Inflated once in the constructor and handed to setContentView in onCreate, so the bound
     * fields point at the views that end up on screen.
     */
    public final View contentView;
    public final String title;
    @BindView(R.id.dialog_banner_cover)
    ImageView mBannerImageView;

    @BindView(R.id.dialog_recommend_list)
    RecyclerView mBookListView;

    @BindView(R.id.dialog_recharge_coin)
    TextView mDialogRechargeCoin;

    @BindView(R.id.dialog_recharge_desc)
    TextView mDialogRechargeDesc;

    @BindView(R.id.dialog_recharge_title)
    TextView mDialogRechargeTitle;

    @BindView(R.id.dialog_recharge_button_positive)
    View mPositive;

    @BindView(R.id.dialog_recharge_desc_group)
    LinearLayoutCompat mRecommendDescGroup;

    @BindView(R.id.dialog_recommend_title_group)
    View mRecommendGroup;

    @BindView(R.id.dialog_recommend_title)
    TextView mRecommendTitle;
    public final io.reactivex.disposables.a_2 disposables = new io.reactivex.disposables.a_2();
    /**
     * Stays null until showRecommend runs; show() checks it, so a dialog never given a recommend
     * is never displayed.
     */
    public DialogRecommend recommend = null;

    /**
     * str becomes the title that showRecommend writes into the title view. Inflating with a null
     * parent and binding right away lets the fields be used before onCreate.
     */
    public RechargeSuccessDialog(@NonNull Context context, String str) {
        super(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
        DialogHooks.onDialogCreated();
        this.title = str;
        setCancelable(true);
        this.contentView = getLayoutInflater().inflate(R.layout.dialog_recharge_success, null, false);
        ButterKnife.bind(this, this.contentView);
    }

    /**
     * Branches are tested in the order banner, recommends, event, and the first non-null one wins.
     * A recommend that carries both a banner and books therefore shows only the banner.
     */
    public final void showRecommend(DialogRecommend dialogRecommend) {
        this.recommend = dialogRecommend;

        // Without a result, the description and coin views keep whatever text the layout gives
        // them.
        if (dialogRecommend.getResult() != null) {
            String str = dialogRecommend.getResult().message;
            // handleWithAllow runs before the parsed text is read. The same text goes into both
            // the description and the coin line, and the branch below decides which of the two is
            // visible.
            ContentParser formatter = new ContentParser(str);
            formatter.handleWithAllow();
            this.mDialogRechargeDesc.setText(formatter.getExtendHtmlParsedText());
            this.mDialogRechargeCoin.setText(formatter.getExtendHtmlParsedText());
        }

        this.mDialogRechargeTitle.setText(this.title);
        if (dialogRecommend.getBanner() != null) {
            BannerItem banner = dialogRecommend.getBanner();
            // The banner and book branches show the description group instead of the coin line.
            this.mDialogRechargeCoin.setVisibility(View.GONE);
            this.mRecommendDescGroup.setVisibility(View.VISIBLE);
            this.mRecommendTitle.setText(banner.title);
            ImageLoader.with(getContext()).load(banner.imageUrl).apply(ImageOptions.defaults()).into(this.mBannerImageView);
            // The listener receives both the dialog and the banner item, so a click can act on the
            // banner and reach the dialog.
            this.mBannerImageView.setOnClickListener(new RechargeBannerClickListener(this, banner));

            this.mRecommendGroup.setVisibility(View.VISIBLE);
            this.mBannerImageView.setVisibility(View.VISIBLE);
        } else if (dialogRecommend.getRecommends() != null) {
            RecommendBlock recommends = dialogRecommend.getRecommends();
            this.mDialogRechargeCoin.setVisibility(View.GONE);
            this.mRecommendDescGroup.setVisibility(View.VISIBLE);
            this.mRecommendTitle.setText(recommends.title);

            // Books are laid out three per row. The decoration is built with 16 horizontal, 8
            // vertical and 16 edge spacing.
            this.mBookListView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            SpacingDecoration.Builder builder = new SpacingDecoration.Builder();
            builder.horizontalSpacing = 16;
            builder.verticalSpacing = 8;
            builder.edgeSpacing = 16;
            this.mBookListView.addItemDecoration(new SpacingDecoration(builder));
            RechargeBookAdapter rechargeBookAdapter = new RechargeBookAdapter();
            rechargeBookAdapter.setNewData(recommends.books);
            this.mBookListView.setAdapter(rechargeBookAdapter);
            // Book clicks come through an item touch listener on the list rather than per-row
            // listeners, and the listener is given the adapter to look up the touched book.
            this.mBookListView.addOnItemTouchListener(new RechargeBookClickListener(this, rechargeBookAdapter));

            this.mRecommendGroup.setVisibility(View.VISIBLE);
            this.mBookListView.setVisibility(View.VISIBLE);
        } else if (dialogRecommend.getEvent() != null) {
            EventBlock event = dialogRecommend.getEvent();

            // Unlike the banner and book branches, the event branch keeps the coin line visible
            // and hides the description group.
            this.mDialogRechargeCoin.setVisibility(View.VISIBLE);
            this.mRecommendDescGroup.setVisibility(View.GONE);
            this.mRecommendTitle.setText(event.title);

            this.mBookListView.setLayoutManager(new LinearLayoutManager(getContext()));
            RechargeEventAdapter rechargeEventAdapter = new RechargeEventAdapter();
            rechargeEventAdapter.setNewData(event.events);
            this.mBookListView.setAdapter(rechargeEventAdapter);

            // The footer is inflated against the list so it gets the list's layout params, but it
            // is not attached, because addFooterView below adds it after the event rows.
            View footer = getLayoutInflater().inflate(R.layout.layout_footer_recharge_dialog,  this.mBookListView, false);
            View cancel = footer.findViewById(R.id.dialog_action_cancel);
            View check = footer.findViewById(R.id.dialog_action_check);
            // Both footer buttons get listeners built from this dialog and the same code 9.
            cancel.setOnClickListener(new CancelClickListener(this, 9));
            check.setOnClickListener(new CheckClickListener(this, 9));

            rechargeEventAdapter.addFooterView(footer);

            this.mRecommendGroup.setVisibility(View.VISIBLE);
            this.mBookListView.setVisibility(View.VISIBLE);
        } else {
            // With no banner, books or event, the recommend section and coin line are hidden and
            // only the description group shows the message.
            this.mRecommendGroup.setVisibility(View.GONE);
            this.mDialogRechargeCoin.setVisibility(View.GONE);
            this.mRecommendDescGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(this.contentView);
        // The positive button listener is set here, after setContentView, and is built from this
        // dialog and the code 7.
        this.mPositive.setOnClickListener(new RechargePositiveClickListener(this, 7));
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.disposables.e();
    }

    @Override
    public final void onStart() {
        super.onStart();
        int i = getContext().getResources().getDisplayMetrics().widthPixels;
        // The width is 80% of the screen width truncated to int, and -2 means wrap content for the
        // height. For example, 1080 px gives 864 px. This runs in onStart, so it applies each time
        // the dialog starts.
        getWindow().setLayout((int) (((double) i) * 0.8d), -2);
    }

    @Override
    public final void show() {
        if (this.recommend == null) {
            return;
        }
        super.show();
    }


    /**
     * Inner (non-static) so that convert can load images with the dialog's context.
     */
    public final class RechargeBookAdapter extends BaseQuickAdapter<BookItem, BaseViewHolder> {

        public RechargeBookAdapter() {
            super(R.layout.dialog_recommend_item_book);
        }

        @Override
        public final long getItemId(int i) {
            return getItem(i).id;
        }

        @Override
        public final void convert(BaseViewHolder baseViewHolder, BookItem book) {
            Image authorInfo = book.cover;
            // A null cover loads an empty string instead of dereferencing null; otherwise the
            // vertical image from getVert is used. The cover placeholder and default_cover options
            // are applied before ImageOptions.defaults().
            ImageLoader.with(RechargeSuccessDialog.this.getContext()).load(authorInfo == null ? "" : authorInfo.getVert()).apply(androidx.concurrent.futures.a_2.b(R.drawable.place_holder_cover).error(R.drawable.default_cover)).apply(ImageOptions.defaults()).into((AppCompatImageView) baseViewHolder.getView(R.id.item_book_cover));
            baseViewHolder.setText(R.id.item_book_name, book.name);
        }
    }

    public final class RechargeEventAdapter extends BaseQuickAdapter<EventItem, BaseViewHolder> {
        public RechargeEventAdapter() {
            super(R.layout.dialog_recommend_item_event);
        }

        @Override
        public final long getItemId(int i) {
            return getItem(i).id;
        }

        @Override
        public final void convert(BaseViewHolder baseViewHolder, EventItem eventItem) {
            // The same placeholder colour serves as both the loading and the error image, so a
            // failed cover looks like one still loading.
            ImageLoader.with(RechargeSuccessDialog.this.getContext()).load(eventItem.coverUrl).apply(ImageOptions.defaults()).placeholder(R.color.placeholder_color).error(R.color.placeholder_color).into((AppCompatImageView) baseViewHolder.getView(R.id.item_event_cover));
            baseViewHolder.setText(R.id.item_event_name, eventItem.name).setText(R.id.item_event_desc, eventItem.description);

        }
    }
}
