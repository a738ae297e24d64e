/*
 * Bottom sheet for choosing how many chapters to subscribe to in one batch. onViewCreated builds a
 * BatchSubscribeViewModel, registers a catalog request with it, disables the confirm button, and
 * subscribes on the main thread to confirm clicks, the view model's chapters and its subscribe
 * result. The static methods take the dialog and work on its bound views and view model.
 * subscribeBatch turns the checked radio button into a chapter count, chains the repository calls
 * into one request owned by the view model, and switches the sheet to its loading layout.
 * onDestroyView releases both the view model and the dialog's own subscriptions.
 */
package com.dalnetec.chk.app.ui.reader.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import ai.ToastUtils;

import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.search.FunctionAdapter;
import com.dalnetec.chk.app.ui.account.phone.ActionConsumer;
import com.dalnetec.chk.app.ui.account.phone.IndexedConsumer;
import com.dalnetec.chk.app.ui.ranking.LambdaAdapter;
import com.dalnetec.chk.app.ui.bookdetail.BookDetailConsumer;
import com.dalnetec.chk.app.ui.bookstore.storemore.ConfirmHandler;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.f_2;
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.internal.operators.single.h_2;

import lf.SchedulerProvider;

import repository.BookRepositoryExt;

import com.evbetor.app.injection.StoreProvider;

public class BatchSubscribeDialog extends BottomSheetDialogFragment {

    /**
     * Chapter count used when no checked id matches the 10, 50 or 100 buttons.
     */
    public static final int DEFAULT_SUM = 0;
    /**
     * Holds only the click, chapter and result subscriptions from onViewCreated. The catalog and
     * batch requests are held by the view model instead.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.batch_subscribe_sum)
    RadioGroup mSubSum;
    @BindView(R.id.batch_subscribe_confirm)
    Button mConfirm;
    @BindView(R.id.batch_subscribe_submit)
    View mSubmitLayout;
    @BindView(R.id.batch_subscribe_loading)
    View mLoadingLayout;
    @BindView(R.id.batch_subscribe_result)
    View mResultLayout;
    @BindView(R.id.batch_subscribe_display)
    TextView mDisplay;
    @BindView(R.id.batch_subscribe_button)
    Button mButton;
    @BindView(R.id.batch_subscribe_icon)
    ImageView mIcon;
    @BindView(R.id.batch_subscribe_hint_chapter)
    TextView mHintChapter;

    /**
     * Set in onViewCreated. onDestroyView and subscribeBatch dereference it, so both rely on a
     * view having been created first.
     */
    public BatchSubscribeViewModel viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_batch_subscribe, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // A new view model is made for each created view, so the old one's requests are disposed
        // here together with the UI subscriptions.
        viewModel.dispose();
        disposables.clear();
    }

    @Override
    @SensorsDataInstrumented
    public final void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        FragmentTrackHelper.trackOnHiddenChanged(this, z);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, z);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        viewModel = new BatchSubscribeViewModel(StoreProvider.provideBookRepository());
        // The catalog request, starting at 0, is registered with the view model so that disposing
        // the view model ends it.
        viewModel.addDisposable(new io.reactivex.internal.operators.single.c_2<>(
                BookRepositoryExt.getCatalog(viewModel.repository, 0, false),
                new FunctionAdapter(21, new RequestCatalogDisposable1(viewModel))).i());
        // Confirm starts disabled, and enableConfirm turns it back on.
        mConfirm.setEnabled(false);
        // Confirm clicks pass through ConfirmHandler before they are handled
        Disposable clickDisposable = new io.reactivex.internal.operators.observable.d_2<>(
                new io.reactivex.internal.operators.observable.i_2<>(
                        ToastUtils.clicks(mConfirm).observeOn(SchedulerProvider.mainThread()),
                        new ConfirmHandler(this)),
                new ActionConsumer(this, 2), Functions.emptyConsumer(), Functions.EMPTY_ACTION).e();
        // Updates to the view model's chapters and to its subscribe result are observed on the
        // main thread and handed to IndexedConsumer and HintConsumer respectively.
        Disposable chaptersDisposable = new io.reactivex.internal.operators.observable.d_2<>(
                androidx.privacysandbox.ads.adservices.java.internal.a_2.c(viewModel.chapters, viewModel.chapters)
                        .c(SchedulerProvider.mainThread()),
                new IndexedConsumer(this, 1), Functions.emptyConsumer(), Functions.EMPTY_ACTION).e();
        Disposable resultDisposable = new io.reactivex.internal.operators.observable.d_2<>(
                androidx.privacysandbox.ads.adservices.java.internal.a_2.c(viewModel.subscribeResult, viewModel.subscribeResult)
                        .c(SchedulerProvider.mainThread()),
                new HintConsumer(this, 0), Functions.emptyConsumer(), Functions.EMPTY_ACTION).e();
        // The chapter hint starts blank.
        mHintChapter.setText(null);
        disposables.addAll(clickDisposable, chaptersDisposable, resultDisposable);

        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    /**
     * Maps the checked radio button to a chapter count. For example, the 50 button gives 50, while
     * no selection or any other id gives DEFAULT_SUM (0). The count is passed, with 0 and the view
     * model, into the request built below.
     */
    public static void subscribeBatch(BatchSubscribeDialog dialog) {
        int viewId = dialog.mSubSum.getCheckedRadioButtonId();
        int sum;
        if (viewId == R.id.batch_subscribe_10) {
            sum = 10;
        } else if (viewId == R.id.batch_subscribe_50) {
            sum = 50;
        } else if (viewId == R.id.batch_subscribe_100) {
            sum = 100;
        } else {
            sum = DEFAULT_SUM;
        }
        BatchSubscribeViewModel viewModel = dialog.viewModel;
        // The chain starts from the repository's subscription chapter ids for viewModel.bookId.
        // Every later step takes the view model, and the finished request is added to it, so
        // disposing the view model cancels the request.
        h_2 mapped = new h_2<>(viewModel.repository.getSubscriptionChapterIds(viewModel.bookId),
                new FunctionAdapter(4, BatchSubscribeDisposable1.INSTANCE));
        h_2 subscribeRequest = new h_2<>(mapped,
                new FunctionAdapter(2, new BatchSubscribeDisposable2(viewModel, 0, sum)));
        io.reactivex.internal.operators.maybe.d_2 filtered = new io.reactivex.internal.operators.maybe.d_2<>(
                subscribeRequest, new LambdaAdapter(3, (kotlin.jvm.functions.Function1) new BatchSubscribeDisposable3(viewModel)));
        MaybeFlatMapCompletable completable = new MaybeFlatMapCompletable<>(filtered,
                new FunctionAdapter(4, new BatchSubscribeDisposable4(viewModel)));
        f_2 withAction = new f_2(completable, Functions.emptyConsumer(), new BookDetailConsumer(viewModel, 1));
        viewModel.addDisposable(new f_2(withAction,
                new LambdaAdapter(14, (kotlin.jvm.functions.Function1) new BatchSubscribeDisposable6(viewModel)),
                Functions.EMPTY_ACTION).d());
        // Only the loading layout is shown, immediately and before any result. The submit layout
        // becomes INVISIBLE and keeps its space, while the result layout becomes GONE and takes
        // none.
        dialog.mLoadingLayout.setVisibility(View.VISIBLE);
        dialog.mSubmitLayout.setVisibility(View.INVISIBLE);
        dialog.mResultLayout.setVisibility(View.GONE);
    }

    public static void enableConfirm(BatchSubscribeDialog dialog) {
        dialog.mConfirm.setEnabled(true);
    }

    /**
     * Returns true only when some radio button is checked, meaning the id differs from View.NO_ID.
     * Otherwise it shows a toast asking for a chapter selection and returns false.
     */
    public static boolean validateSelection(BatchSubscribeDialog dialog) {
        boolean hasSelect = dialog.mSubSum.getCheckedRadioButtonId() != View.NO_ID;
        if (!hasSelect) {
            ToastUtils.showToast(dialog.getContext(), dialog.getString(R.string.message_select_subscribe_chapter));
        }
        return hasSelect;
    }
}
