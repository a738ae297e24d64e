package com.evbetor.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.account.bind.SignPositiveClickListener;
import com.elritix.domain.model.DialogRecommend;

import decoration.SpacingDecoration;

import java.util.Iterator;
import java.util.List;

import listener.SignBannerClickListener;

import image.ImageLoader;

import model.AuthorInfo;
import model.BannerItem;
import model.Book;
import model.RecommendBlock;
import model.SignDay;
import model.SignInfo;

import image.ImageOptions;

/**
 * Sign-in result dialog. Unlike the recharge dialog, it has no show() guard, so it can appear
 * before showSignSuccess fills it.
 */
public class SignSuccessDialog extends Dialog {

    @BindView(R.id.dialog_banner_cover)
    ImageView mBannerImageView;

    @BindView(R.id.dialog_recommend_list)
    RecyclerView mBookListView;

    @BindView(R.id.dialog_common_title)
    TextView mDialogCommonTitle;

    @BindView(R.id.dialog_sign_day)
    TextView mDialogSignDay;

    @BindView(R.id.dialog_common_button_positive)
    View mPositive;

    @BindView(R.id.dialog_sign_premium_next)
    TextView mPremiumNext;

    @BindView(R.id.dialog_recommend_title_group)
    View mRecommendGroup;

    @BindView(R.id.dialog_recommend_title)
    TextView mRecommendTitle;
    public final View contentView;

    public SignSuccessDialog(@NonNull Context context) {
        super(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
        setCancelable(true);
        // Inflated without a parent, so the root's layout params are not applied. The window size
        // is set in onStart instead.
        this.contentView = getLayoutInflater().inflate(R.layout.dialog_sign_success, null);
        ButterKnife.bind(this, this.contentView);
    }

    public final void showSignSuccess(@NonNull DialogRecommend dialogRecommend, @NonNull SignInfo signInfo) {
        int indexOf;

        // The reward is inserted into the localized hint before any span offsets are applied.
        String format = String.format(getContext().getString(R.string.lottery_success_hint), new Object[]{signInfo.reward});
        SpannableStringBuilder spannableString = new SpannableStringBuilder(format);
        // The first 4 characters get the title colour. 17 is SPAN_INCLUSIVE_INCLUSIVE. The
        // formatted text must be at least 4 characters long, or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.dialog_sign_title_content)), 0, 4, 17);
        this.mDialogCommonTitle.setText(spannableString);

        // Index of the first day not signed yet; 1 when every day is signed
        List<SignDay> list = signInfo.days;
        Iterator<SignDay> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                indexOf = 1;
                break;
            }
            SignDay next = it.next();
            if (!"signed".equals(next.status)) {
                indexOf = list.indexOf(next);
                break;
            }
        }

        // This is the one-based day shown to the user. For example, if the first two days are
        // signed, the index is 2 and "3" is shown. If all days are signed, 2 is shown.
        int i = indexOf + 1;
        String format2 = String.format(getContext().getString(R.string.lottery_success_day_hint), new Object[]{i});
        SpannableStringBuilder spannableString1 = new SpannableStringBuilder(format2);
        // Only the day number is coloured. It is assumed to start at offset 3. For example, day 12
        // colours characters 3 to 5.
        spannableString1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.dialog_sign_day)), 3, ("" + i).length() + 3, 17);
        this.mDialogSignDay.setText(spannableString1);

        String format3 = String.format(getContext().getString(R.string.lottery_next_hint), new Object[]{signInfo.nextReward});
        SpannableStringBuilder spannableString2 = new SpannableStringBuilder(format3);
        // Everything from offset 7 to the end is coloured. The formatted next-reward hint must be
        // at least 7 characters long.
        spannableString2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.dialog_sign_day_tomorrow)), 7, format3.length(), 17);
        this.mPremiumNext.setText(spannableString2);

        // A banner takes priority over book recommends. With neither, the recommendation area is
        // hidden.
        if (dialogRecommend.getBanner() != null) {
            BannerItem banner = dialogRecommend.getBanner();
            this.mRecommendTitle.setText(banner.title);
            ImageLoader.with(getContext()).load(banner.imageUrl).apply(ImageOptions.defaults()).into(this.mBannerImageView);
            this.mBannerImageView.setOnClickListener(new SignBannerClickListener(this, banner));
            this.mBannerImageView.setVisibility(View.VISIBLE);
            this.mRecommendGroup.setVisibility(View.VISIBLE);
        } else if (dialogRecommend.getRecommends() != null) {
            RecommendBlock recommends = dialogRecommend.getRecommends();
            this.mRecommendTitle.setText(recommends.title);
            this.mBookListView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            SignBookAdapter signBookAdapter = new SignBookAdapter();
            SpacingDecoration.Builder builder = new SpacingDecoration.Builder();
            builder.horizontalSpacing = 16;
            builder.verticalSpacing = 8;
            builder.edgeSpacing = 16;
            this.mBookListView.addItemDecoration(new SpacingDecoration(builder));
            signBookAdapter.setNewData(recommends.books);
            this.mBookListView.setAdapter(signBookAdapter);
            this.mBookListView.addOnItemTouchListener(new SignBookClickListener(this, signBookAdapter));
            this.mBookListView.setVisibility(View.VISIBLE);
            this.mRecommendGroup.setVisibility(View.VISIBLE);
        } else {
            this.mRecommendGroup.setVisibility(View.GONE);
        }
    }


    public final class SignBookAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {
        public SignBookAdapter() {
            super(R.layout.dialog_recommend_item_book);
        }

        @Override
        public final long getItemId(int i) {
            return getItem(i).id;
        }

        @Override
        public final void convert(BaseViewHolder baseViewHolder, Book book) {
            AuthorInfo authorInfo = book.cover;
            ImageLoader.with(SignSuccessDialog.this.getContext()).load(authorInfo == null ? "" : authorInfo.url).apply(androidx.concurrent.futures.a_2.b(R.drawable.place_holder_cover).error(R.drawable.default_cover)).apply(ImageOptions.defaults()).into((AppCompatImageView) baseViewHolder.getView(R.id.item_book_cover));
            baseViewHolder.setText(R.id.item_book_name, book.name);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(this.contentView);
        this.mPositive.setOnClickListener(new SignPositiveClickListener(this, 5));
    }

    @Override
    public final void onStart() {
        super.onStart();
        int i = getContext().getResources().getDisplayMetrics().widthPixels;
        // 80% of screen width with wrap-content height. For example, 1080 px gives 864 px.
        getWindow().setLayout((int) (((double) i) * 0.8d), -2);
    }
}
