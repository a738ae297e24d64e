/*
 * Runs the welfare page: a list whose header holds a sign-in strip, an operation banner and a
 * rewarded-ad item, kept in step with a WelfareViewModel. onAttach creates the disposables, rule
 * dialog and view model, requests page data and attaches an AdsDelegateFragment for the "welfare"
 * and "welfare_task" keys. onCreateView relies on these, builds the views once and subscribes
 * WelfareClickHandler instances to the view model's subjects. Ad status from the listener
 * callbacks goes to applyAdConfig, which shows or hides the ad item and starts countdown timers.
 * onDetach cancels the timers, releases the view model and clears the subscriptions.
 */
package com.dalnetec.chk.app.ui.welfare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import b1.m_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.dalnetec.chk.app.PageAwareFragment;
import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ads.AdsDelegateFragment;
import com.dalnetec.chk.app.ads.OnAdInteractionChangedListener;
import com.dalnetec.chk.app.ui.ScrollableTab;
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.SubscribeChildClickListener;
import com.dalnetec.chk.app.ui.widget.ActOperationBannerView;
import com.google.android.gms.measurement.internal.a0_2;
import com.google.android.gms.measurement.internal.y_2;
import com.evbetor.app.injection.StoreProvider;
import com.evbetor.app.util.ToastUtil;
import com.evbetor.app.widget.NewStatusLayout;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;

import app.bookstore.adapter.ItemClickListener;

import model.AdConfig;
import model.SignDay;
import model.SignInfo;

import app.ui.status.StatusViewHelper;

import elritix.io.component.widget.GridFlowLayout;

public class WelfareFragment extends PageAwareFragment implements ScrollableTab, OnAdInteractionChangedListener {
    /**
     * Delegate for the "welfare" and "welfare_task" ads. It is assigned in onAttach only when no
     * child fragment with its tag exists, and the timers, applyAdConfig and onRewardAdClose all
     * call into it.
     */
    public AdsDelegateFragment adsFragment;
    /**
     * adsItem, adsTitle, adsDesc and adsToWatch are header views, found only in the onCreateView
     * pass that first adds the header.
     */
    public View adsItem;
    public TextView adsTitle;
    /**
     * Created in each onAttach; it holds every subscription made in onCreateView and is cleared in
     * onDetach.
     */
    public CompositeDisposable disposables;
    public m_2 dividerDecoration;
    public GridFlowLayout mRecommendBooks;
    public View mRecommendContainer;
    public RecyclerView mRecyclerView;
    public SwipeRefreshLayout mRefreshLayout;
    public NewStatusLayout mStatusLayout;
    public Toolbar mToolbar;
    /**
     * Main list adapter; it carries the one header view built in onCreateView, which bindSignInfo
     * and the ad fields reach into.
     */
    public MultiWelfareBenefitAdapter benefitAdapter = null;
    public StatusViewHelper statusHelper = null;
    public View rootView = null;
    /**
     * View model that feeds the page; created in onAttach and released in onDetach.
     */
    public WelfareViewModel presenter = null;
    /**
     * Rule dialog built in onAttach with its layout and close button already set.
     */
    public SignRuleDialog ruleDialog = null;
    /**
     * When true, the next onResume requests page data again and resets this to false.
     */
    public Boolean pendingRefresh = Boolean.FALSE;
    public SignInfo signInfo = null;
    /**
     * Backs the seven-column sign-in grid in the header; bindSignInfo replaces its data.
     */
    public final WelfareSignAdapter signAdapter = new WelfareSignAdapter();
    public Boolean initialFlag = Boolean.FALSE;
    public TextView adsDesc = null;
    public TextView adsToWatch = null;
    /**
     * True only while the latest "welfare_task" config had status 1.
     */
    public boolean taskRewardActive = false;
    /**
     * One timer per ad key; a newer status 2 config cancels the running one before starting its
     * own.
     */
    public WelfareCountDownTimer welfareTimer = null;
    public WelfareCountDownTimer welfareTaskTimer = null;

    /**
     * Fills the sign section of the header from info: it shows the group, loads the background,
     * writes the consecutive-day hint and hands the day list to signAdapter. Needs the header from
     * onCreateView, and a non-null background and day list.
     */
    public final void bindSignInfo(SignInfo info) {
        this.signInfo = info;
        View headerLayout = this.benefitAdapter.getHeaderLayout();
        headerLayout.findViewById(R.id.item_benefits_sign_group).setVisibility(View.VISIBLE);
        AppCompatImageView signBg = (AppCompatImageView) headerLayout.findViewById(R.id.item_benefits_sign_bg);
        String signBgUrl = info.background;
        // An empty background URL falls back to the bundled bg_welfare_sign_active drawable.
        if (signBgUrl.isEmpty()) {
            RequestManager requestManager = Glide.with(requireContext());
            Integer signBgRes = R.drawable.bg_welfare_sign_active;
            RequestBuilder requestBuilder = requestManager.load(signBgRes);
            requestBuilder.transition(m3.c_2.c()).into(signBg);
        } else {
            Glide.with(requireContext()).load(signBgUrl).transition(m3.c_2.c()).into(signBg);
        }
        TextView textView = (TextView) headerLayout.findViewById(R.id.item_benefits_coin_count_today);
        // Counts the signed days before the first unsigned one; if none is unsigned, highlights the full count.
        java.util.List days;
        int index = 0;
        // Example: two days of any other status followed by an "unsign" one give the hint with 2,
        // unstyled; seven days with no "unsign" give the hint with 7, styled.
        while (true) {
            days = info.days;
            if (index >= days.size()) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(String.format(getString(R.string.welfare_sign_continuous_day_hint), Integer.valueOf(days.size())));
                // Only the character at index 3 of the formatted text is colored and enlarged, so
                // the effect depends on where the hint string places the number.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4800")), 3, 4, 18);
                spannableStringBuilder.setSpan(new RelativeSizeSpan(1.3f), 3, 4, 17);
                textView.setText(spannableStringBuilder);
                break;
            } else {
                // Only the exact status "unsign" stops the count; every other value counts as
                // signed.
                if (((SignDay) days.get(index)).status.equals("unsign")) {
                    textView.setText(String.format(getString(R.string.welfare_sign_continuous_day_hint), Integer.valueOf(index)));
                    break;
                }
                index++;
            }
        }
        // The sign grid gets the full day list, whichever branch ended the loop.
        this.signAdapter.setNewData(days);
    }

    @Override
    public final void scrollToTop() {
        this.mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public final String getPageName() {
        return "lottery";
    }

    /**
     * Applies one ad key's config. For "welfare", status 1 shows the ad item with its title and
     * reward text, and any other status hides it; 4 also refreshes the ad page and 2 restarts the
     * key's countdown. "welfare_task" follows the same status rules but only sets
     * taskRewardActive. Any other key is ignored. Expects the header views from onCreateView.
     */
    public final void applyAdConfig(String key, AdConfig config) {
        if (key.equals("welfare")) {
            int status = config.status;
            if (status == 1) {
                this.adsItem.setVisibility(View.VISIBLE);
                this.adsTitle.setText(config.title);
                this.adsDesc.setText(getString(R.string.ads_reward_format, Integer.valueOf(config.reward)));
            } else {
                if (status == 4) {
                    // Example: status 2 with countdownMillis 30000 hides the item now, and 30
                    // seconds later the timer's onFinish refreshes "welfare"; status 3 only hides
                    // the item.
                    this.adsFragment.refreshMissionAdPage("welfare");
                }
                if (config.status == 2) {
                    long countdownMillis = config.countdownMillis;
                    CountDownTimer countDownTimer = this.welfareTimer;
                    // Cancelling first keeps an older timer from also firing a refresh for the
                    // same key.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    this.welfareTimer = new WelfareCountDownTimer(this, countdownMillis, 0);
                    this.welfareTimer.start();
                }
                this.adsItem.setVisibility(View.GONE);
            }
        } else if (key.equals("welfare_task")) {
            int status = config.status;
            if (status == 1) {
                this.taskRewardActive = true;
            } else {
                if (status == 4) {
                    this.adsFragment.refreshMissionAdPage("welfare_task");
                }
                if (config.status == 2) {
                    long countdownMillis = config.countdownMillis;
                    CountDownTimer countDownTimer2 = this.welfareTaskTimer;
                    if (countDownTimer2 != null) {
                        countDownTimer2.cancel();
                    }
                    // Kind 1 makes this timer's onFinish refresh "welfare_task".
                    this.welfareTaskTimer = new WelfareCountDownTimer(this, countdownMillis, 1);
                    this.welfareTaskTimer.start();
                }
                this.taskRewardActive = false;
            }
        }
    }

    /**
     * The changed and ready callbacks take the same path; the pair holds the ad key and its
     * AdConfig.
     */
    @Override
    public final void onAdConfigChanged(Pair pair) {
        applyAdConfig((String) pair.getFirst(), (AdConfig) pair.getSecond());
    }

    @Override
    public final void onAdConfigReady(Pair pair) {
        applyAdConfig((String) pair.getFirst(), (AdConfig) pair.getSecond());
    }

    /**
     * The item map is ignored; only configs drive the ad item here.
     */
    @Override
    public final void onAdsItemReady(Map map) {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.disposables = new CompositeDisposable();
        // The dialog gets its layout and close button here, before it can be shown, because its
        // onCreate reads both.
        this.ruleDialog = new SignRuleDialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen);
        this.ruleDialog.setCancelable(true);
        this.ruleDialog.ruleLayout = this.ruleDialog.getLayoutInflater().inflate(R.layout.chk_dialog_sign_rule, (ViewGroup) null);
        this.ruleDialog.closeButton = this.ruleDialog.ruleLayout.findViewById(R.id.dialog_rule_close);
        this.presenter = new WelfareViewModel(StoreProvider.createSettingsRepository(), StoreProvider.createReaderRepository(), StoreProvider.createRankingRepository());
        // Page data is requested now, before onCreateView subscribes to the view model's subjects.
        this.presenter.requestPageData();
        // These are the two keys applyAdConfig handles.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("welfare");
        arrayList.add("welfare_task");
        // The tag lookup keeps a second delegate from being added when the child manager already
        // holds one; in that case only the "welfare" ad is reloaded.
        if (getChildFragmentManager().findFragmentByTag("AdsDelegateFragment") == null) {
            this.adsFragment = AdsDelegateFragment.create(arrayList, false);
            this.adsFragment.setOnAdInteractionChangedListener(this);
            FragmentManager childFragmentManager = getChildFragmentManager();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(childFragmentManager);
            // The delegate is added under the same tag the lookup above searches for.
            transaction.d(this.adsFragment, 0, 1, "AdsDelegateFragment");
            transaction.h();
        } else {
            this.adsFragment.reloadAd("welfare");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is built once and reused: later calls skip this block, so views, listeners
        // and subscriptions are set up only on the first pass.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.welfare_frag, container, false);
            this.mToolbar = (Toolbar) this.rootView.findViewById(R.id.toolbar);
            this.mRefreshLayout = (SwipeRefreshLayout) this.rootView.findViewById(R.id.benefits_list_refresh);
            this.mRecyclerView = (RecyclerView) this.rootView.findViewById(R.id.benefits_list_view);
            this.mStatusLayout = (NewStatusLayout) this.rootView.findViewById(R.id.benefits_list_status);
            this.mRecommendBooks = (GridFlowLayout) this.rootView.findViewById(R.id.welfare_recommend_books);
            this.mRecommendContainer = this.rootView.findViewById(R.id.welfare_recommend_book_container);
            this.statusHelper = new StatusViewHelper(this.mStatusLayout);
            this.mToolbar.setTitle(getString(R.string.benefits_toolbar_title));
            this.mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_black);
            this.mToolbar.setNavigationOnClickListener(new WelfareClickListener(this, 1));
            this.mToolbar.inflateMenu(R.menu.welfare_list_title_menu);
            this.mToolbar.setOnMenuItemClickListener(new WelfareClickHandler(this, 4));
            this.benefitAdapter = new MultiWelfareBenefitAdapter();
            this.benefitAdapter.setHasStableIds(true);
            this.benefitAdapter.setNewData(new ArrayList());
            this.mRecyclerView.setNestedScrollingEnabled(false);
            this.mRecyclerView.setAdapter(this.benefitAdapter);
            this.mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
            this.dividerDecoration = new m_2(requireContext(), 1);
            this.mRecommendContainer.setVisibility(View.GONE);
            this.mRecyclerView.addOnItemTouchListener(new ItemClickListener(this, 22));
            this.mRecyclerView.addOnItemTouchListener(new SubscribeChildClickListener(this, 4));
            this.mRecommendBooks.setItemClickListener(new WelfareClickHandler(this, 5));
            // The header is added only while the adapter has none, and the ad views are looked up
            // only in that branch; the adsToWatch listener below relies on that branch having run.
            if (this.benefitAdapter.getHeaderLayoutCount() == 0) {
                View headerLayout = LayoutInflater.from(requireContext()).inflate(R.layout.item_welfare_header, (ViewGroup) this.mRecyclerView.getParent(), false);
                // The sign group stays hidden until bindSignInfo shows it.
                headerLayout.findViewById(R.id.item_benefits_sign_group).setVisibility(View.GONE);
                headerLayout.findViewById(R.id.welfare_sign_in).setOnClickListener(new WelfareClickListener(this, 0));
                ((ActOperationBannerView) headerLayout.findViewById(R.id.welfare_act_operation_banner)).setOnItemClickListener(new WelfareClickHandler(this, 3));
                RecyclerView signRecyclerView = (RecyclerView) headerLayout.findViewById(R.id.welfare_sign_in_list);
                signRecyclerView.setNestedScrollingEnabled(false);
                // Seven columns, so each row of the sign grid holds seven days.
                signRecyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 7));
                signRecyclerView.setAdapter(this.signAdapter);
                this.benefitAdapter.addHeaderView(headerLayout);
                this.adsItem = headerLayout.findViewById(R.id.ads_item);
                this.adsTitle = (TextView) headerLayout.findViewById(R.id.ads_title);
                this.adsDesc = (TextView) headerLayout.findViewById(R.id.ads_desc);
                this.adsToWatch = (TextView) headerLayout.findViewById(R.id.ads_to_watch);
            }
            this.adsToWatch.setOnClickListener(new WelfareClickListener(this, 2));
            // Each subscription below joins disposables, so onDetach ends them all; they are made
            // only when the root view is first built.
            io.reactivex.functions.Consumer<Throwable> onErrorMissing = Functions.ON_ERROR_MISSING;
            io.reactivex.functions.Action emptyAction = Functions.EMPTY_ACTION;
            io.reactivex.functions.Consumer<Object> emptyConsumer = Functions.emptyConsumer();
            this.disposables.add(com.facebook.appevents.cloudbridge.c_2.m(this.mRefreshLayout).e(new WelfareClickHandler(this, 2), onErrorMissing, emptyConsumer));
            this.disposables.add(androidx.work.impl.e_2.i(this.presenter.userInfoSubject, this.presenter.userInfoSubject, "hide(...)").b(of.c_2.a()).e(new WelfareClickHandler(this, 10), onErrorMissing, emptyConsumer));
            io.reactivex.internal.operators.observable.e_2 signUpdates = androidx.work.impl.e_2.i(this.presenter.signSubject, this.presenter.signSubject, "hide(...)").b(of.c_2.a());
            this.disposables.add(new io.reactivex.internal.operators.observable.k_2(signUpdates, new WelfareClickHandler(this, 0), emptyConsumer, emptyAction).d());
            this.disposables.add(androidx.work.impl.e_2.i(this.presenter.benefitsSubject, this.presenter.benefitsSubject, "hide(...)").b(of.c_2.a()).e(new WelfareClickHandler(this, 8), onErrorMissing, emptyConsumer));
            this.disposables.add(androidx.work.impl.e_2.i(this.presenter.lotterySubject, this.presenter.lotterySubject, "hide(...)").b(of.c_2.a()).e(new WelfareClickHandler(this, 9), onErrorMissing, emptyConsumer));
            this.disposables.add(androidx.work.impl.e_2.i(this.presenter.signListSubject, this.presenter.signListSubject, "hide(...)").b(of.c_2.a()).e(new WelfareClickHandler(this, 6), onErrorMissing, emptyConsumer));
            this.disposables.add(androidx.work.impl.e_2.i(this.presenter.pageStateSubject, this.presenter.pageStateSubject, "hide(...)").b(of.c_2.a()).e(new WelfareClickHandler(this, 7), onErrorMissing, emptyConsumer));
            this.disposables.add(androidx.work.impl.e_2.i(this.presenter.actOperationSubject, this.presenter.actOperationSubject, "hide(...)").b(of.c_2.a()).e(new WelfareClickHandler(this, 1), onErrorMissing, emptyConsumer));
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The cached root view is removed from its old parent so the next onCreateView can hand it
        // to a new container; a view that still has a parent cannot be added elsewhere.
        ViewParent parent = this.rootView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(this.rootView);
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cancelling both timers keeps them from finishing after detach and calling into
        // adsFragment; then the view model is released and the subscriptions are cleared.
        CountDownTimer countDownTimer = this.welfareTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        CountDownTimer countDownTimer2 = this.welfareTaskTimer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        this.presenter.release();
        this.disposables.clear();
    }

    @Override
    public final void onRewardAdClose(String str) {
        this.adsFragment.refreshMissionAdPage("welfare");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pending refresh runs once on resume and is then cleared, so later resumes skip it.
        if (this.pendingRefresh.booleanValue()) {
            this.presenter.requestPageData();
            this.pendingRefresh = Boolean.FALSE;
        }
    }

    @Override
    public final void onUserEarnedRewards(String adKey) {
        this.adsItem.setVisibility(View.GONE);
    }

    @Override
    public final void showUserEarnedRewards(int reward) {
        ToastUtil.showToast(requireContext(), String.format(getString(R.string.ads_reward_toast_format), Integer.valueOf(reward)));
    }
}
