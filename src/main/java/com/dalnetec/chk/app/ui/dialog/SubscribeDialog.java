/*
 * Bottom-docked dialog that compares a book or chapter subscription price with the user's coin
 * balance and labels the submit button to match. onCreate builds a SubscribeViewModel for bookId
 * and chapterId, looks up the views, and subscribes two SubscribeClickConsumer instances to the
 * view model's user info and subscribe info subjects. Their results reach bindBalance, which
 * totals the balance and then redraws through bindSubscribeInfo. Callers must set bookId,
 * chapterId, batchEnabled, a non-null subscribeInfo and a non-null disposables before the dialog
 * is shown.
 */
package com.dalnetec.chk.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.dalnetec.chk.app.R;
import com.google.android.gms.internal.measurement.e4_2;
import com.google.android.gms.measurement.internal.a0_2;
import com.evbetor.app.injection.StoreProvider;
import com.evbetor.app.util.ToastUtil;

import io.reactivex.internal.operators.flowable.k0_2;
import io.reactivex.internal.operators.flowable.p_2;
import io.reactivex.internal.operators.observable.k_2;

import java.util.Locale;

import model.SubscribeInfo;
import model.UserInfo;

import elritix.io.component.widget.IconTextView;

public final class SubscribeDialog extends Dialog {

    public TextView displaySurplus;
    public TextView displayPrice;
    /**
     * Total of coin, bonusCoin and specialCoin, set only by bindBalance. It is still 0 when
     * onCreate first binds, so with price 30 the button reads pay now until bindBalance redraws.
     */
    public int balance;
    public TextView title;
    public TextView summary;
    public TextView hint;
    public IconTextView batchButton;
    public AppCompatCheckBox checkBox;
    public View batchDivider;
    public TextView submitButton;
    /**
     * Consulted only for chapter subscriptions; false hides both the batch button and its divider.
     */
    public boolean batchEnabled;
    /**
     * Null until the first bindSubscribeInfo, then true exactly when SubscribeInfo.type is 4.
     */
    public Boolean isBookSubscription;
    public e4_2 logger;
    /**
     * Must be non-null before onCreate, which passes both subject subscriptions to it.
     */
    public io.reactivex.disposables.a_2 disposables;
    /**
     * A null value here tells SubscribeClickConsumer type 0 to request new subscribe info;
     * bindBalance sets it back to null after use.
     */
    public SubscribeInfo subscribeInfo;
    public int price;
    public int bookId;
    public int chapterId;
    /**
     * Stored by SubscribeClickConsumer type 0; bindBalance dereferences it, so it must be set
     * before any bindBalance call.
     */
    public UserInfo userInfo;
    public SubscribeViewModel viewModel;

    public SubscribeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Example: coin 100, bonusCoin 20 and specialCoin 5 give balance 125 and the three-amount
     * hint; with specialCoin 0 the two-amount hint leaves it out.
     */
    public final void bindBalance(SubscribeInfo subscribeInfo) {
        this.subscribeInfo = subscribeInfo;
        balance = userInfo.coin + userInfo.bonusCoin + subscribeInfo.specialCoin;
        if (subscribeInfo.specialCoin > 0) {
            displaySurplus.setText(getContext().getString(R.string.balance_hint, userInfo.coin, userInfo.bonusCoin, this.subscribeInfo.specialCoin));
        } else {
            displaySurplus.setText(getContext().getString(R.string.balance_hint_no_special, userInfo.coin, userInfo.bonusCoin));
        }
        // Runs after balance is updated, so the price comparison inside uses the new total.
        // Nulling the field afterwards makes the next UserInfo emission request fresh subscribe
        // info.
        bindSubscribeInfo(this.subscribeInfo);
        this.subscribeInfo = null;
    }

    /**
     * Type 4 is treated as a whole-book subscription with no batch button or checkbox; other types
     * are chapter subscriptions. The price line, its colour and the submit label are then chosen
     * from balance, price and originalPrice.
     */
    public final void bindSubscribeInfo(SubscribeInfo subscribeInfo) {
        price = subscribeInfo.price;
        isBookSubscription = (subscribeInfo.type == 4);
        batchButton.setVisibility(isBookSubscription ? View.GONE : View.VISIBLE);
        if (isBookSubscription) {
            hint.setText(R.string.hint_text_book_need_subscribe);
        } else {
            hint.setText(R.string.hint_text_chapter_need_subscribe);

            if (batchEnabled) {
                SpannableString batchText = new SpannableString(getContext().getString(R.string.batch_subscribe));
                batchText.setSpan(new UnderlineSpan(), 0, batchText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                batchButton.setText(batchText);
            } else {
                batchButton.setVisibility(View.GONE);
                batchDivider.setVisibility(View.GONE);
            }
        }

        checkBox.setVisibility(isBookSubscription ? View.GONE : View.VISIBLE);
        title.setText(subscribeInfo.title);
        summary.setText(subscribeInfo.summary);

        if (isBookSubscription) {
            // Colour spans start at index 5 in the book text and index 3 in the chapter text,
            // counted from the start of the formatted resource strings, so editing the leading
            // text of those strings means adjusting these offsets.
            SpannableStringBuilder priceText = new SpannableStringBuilder(String.format(Locale.CHINA, getContext().getString(R.string.subscribe_price_hint_single), subscribeInfo.price));
            priceText.setSpan(new ForegroundColorSpan(0xFFE45507), 5, priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            displayPrice.setText(priceText);
        } else {
            SpannableStringBuilder priceText = new SpannableStringBuilder(String.format(Locale.CHINA, getContext().getString(R.string.subscribe_price_hint_normal), subscribeInfo.price));
            priceText.setSpan(new ForegroundColorSpan(0xFFE45507), 3, priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            displayPrice.setText(priceText);
        }

        // A negative balance stops here, leaving the submit label and the price visibility as the
        // previous bind set them.
        if (balance < 0) {
            return;
        }

        // Example: balance 120 and price 150 keep the current price shown and make the button ask
        // to pay now.
        if (balance < price) {
            displayPrice.setVisibility(View.VISIBLE);
            submitButton.setText(R.string.button_text_pay_now);
        } else {
            // No discount: the price line is hidden and the button shows the price, as with price
            // 150, originalPrice 150 and balance 200.
            if (price == subscribeInfo.originalPrice) {
                displayPrice.setVisibility(View.GONE);
                if (isBookSubscription) {
                    submitButton.setText(getContext().getString(R.string.button_text_subscribe_single, price));
                } else {
                    submitButton.setText(getContext().getString(R.string.button_text_subscribe_chapter, price));
                }
            } else {
                // Discount: the price line is rewritten to show originalPrice in red
                // strikethrough, replacing the text set above, while the button shows the lower
                // price. Example: price 120 and originalPrice 150.
                if (isBookSubscription) {
                    SpannableStringBuilder priceText = new SpannableStringBuilder(String.format(Locale.CHINA, getContext().getString(R.string.subscribe_price_hint_single), subscribeInfo.originalPrice));
                    priceText.setSpan(new ForegroundColorSpan(0xFFFF5252), 5, priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    priceText.setSpan(new StrikethroughSpan(), 5, priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    displayPrice.setText(priceText);
                    submitButton.setText(getContext().getString(R.string.button_text_subscribe_single, price));
                } else {
                    SpannableStringBuilder priceText = new SpannableStringBuilder(String.format(Locale.CHINA, getContext().getString(R.string.subscribe_price_hint_normal), subscribeInfo.originalPrice));
                    priceText.setSpan(new ForegroundColorSpan(0xFFFF5252), 3, priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    priceText.setSpan(new StrikethroughSpan(), 3, priceText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    displayPrice.setText(priceText);
                    submitButton.setText(getContext().getString(R.string.button_text_subscribe_chapter, price));
                }
                displayPrice.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void dismiss() {
        // viewModel is assigned only in onCreate and disposables by the caller, so dismiss expects
        // both to be non-null.
        super.dismiss();
        ToastUtil.hideKeyboard(getWindow().getDecorView());
        viewModel.clearDisposables();
        disposables.e();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chk_dialog_subscribe);
        // bookId and chapterId are read here, so they must hold the target ids before the dialog
        // is first shown.
        SubscribeViewModel subscribeViewModel = new SubscribeViewModel(StoreProvider.provideUserRepository(), bookId, chapterId);
        viewModel = subscribeViewModel;
        // User info from the user repository flows into the view model through UserInfoForwarder,
        // and the subscription is registered with the view model, which dismiss clears.
        io.reactivex.Flowable<UserInfo> userInfoFlowable = subscribeViewModel.repository.observeUserInfo();
        UserInfoForwarder onUserInfo = new UserInfoForwarder(subscribeViewModel);
        SubscribeCallback userInfoCallback = new SubscribeCallback(0, onUserInfo);
        io.reactivex.internal.functions.a_2 onError = io.reactivex.internal.functions.b_2.d;
        io.reactivex.internal.functions.a_2 onComplete = io.reactivex.internal.functions.b_2.c;
        subscribeViewModel.addDisposable(new p_2(userInfoFlowable, userInfoCallback, onError, onComplete).f());
        // Views are looked up before the subject subscriptions below are made, because their
        // consumers write into these views.
        submitButton = findViewById(R.id.subscribe_submit);
        checkBox = findViewById(R.id.subscribe_checkbox);
        summary = findViewById(R.id.subscribe_summary);
        batchButton = findViewById(R.id.subscribe_batch_button);
        hint = findViewById(R.id.subscribe_hint);
        title = findViewById(R.id.subscribe_title);
        displayPrice = findViewById(R.id.subscribe_display_price);
        displaySurplus = findViewById(R.id.subscribe_display_surplus);
        batchDivider = findViewById(R.id.subscribe_batch_button_divider);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        getWindow().setLayout(-1, -2);
        getWindow().setGravity(Gravity.BOTTOM);

        // User info from the view model goes to consumer type 0, which stores it and then either
        // binds the held subscribe info or requests new subscribe info.
        io.reactivex.subjects.c_2 userInfoSubject = viewModel.userInfoSubject;
        io.reactivex.internal.operators.observable.e_2 userInfoObservable =
                androidx.work.impl.e_2.i(userInfoSubject, userInfoSubject, "hide(...)").b(of.c_2.a());
        SubscribeClickConsumer userInfoConsumer = new SubscribeClickConsumer(this, 0);
        io.reactivex.disposables.b_2[] userInfoDisposables = {new k_2(userInfoObservable, userInfoConsumer, onError, onComplete).d()};
        disposables.d(userInfoDisposables);

        // Subscribe info goes to consumer type 1, which binds the balance and so needs userInfo to
        // be stored first.
        io.reactivex.subjects.f_2 subscribeInfoSubject = viewModel.subscribeInfoSubject;
        io.reactivex.internal.operators.observable.e_2 subscribeInfoObservable =
                androidx.work.impl.e_2.j(subscribeInfoSubject, subscribeInfoSubject, "hide(...)").b(of.c_2.a());
        SubscribeClickConsumer subscribeInfoConsumer = new SubscribeClickConsumer(this, 1);
        disposables.d(new k_2(subscribeInfoObservable, subscribeInfoConsumer, onError, onComplete).d());

        // Draws from the caller-supplied subscribeInfo before any balance is known; bindBalance
        // later redraws with the real total.
        bindSubscribeInfo(subscribeInfo);
        // Both buttons use UnlockDialogClickListener, told apart by 0 for submit and 1 for batch.
        submitButton.setOnClickListener(new UnlockDialogClickListener(this, 0));
        batchButton.setOnClickListener(new UnlockDialogClickListener(this, 1));
    }
}
