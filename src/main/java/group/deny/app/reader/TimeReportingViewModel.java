package group.deny.app.reader;

import androidx.lifecycle.p1_2;

import com.evbetor.app.injection.StoreProvider;
import com.elritix.data.BookDataRepository;

public final class TimeReportingViewModel extends p1_2 {
    public final BookDataRepository api;

    public final androidx.lifecycle.s0_2 liveData;

    public final io.reactivex.subjects.f_2 subject;

    public final io.reactivex.disposables.a_2 disposables;

    /**
     * Wires one pipeline at construction. Items pushed into subject are mapped, passed through the
     * report call, then given to the result handler. Errors go to the default consumer.
     */
    public TimeReportingViewModel() {
        this.api = StoreProvider.createWalletRepository();
        this.liveData = new androidx.lifecycle.s0_2();
        this.subject = androidx.work.impl.e_2.l("create(...)");
        this.disposables = new io.reactivex.disposables.a_2();
        TimeReportingViewModel$actionReport$disposable$1 resultMapping = TimeReportingViewModel$actionReport$disposable$1.INSTANCE;

        FunctionAdapter mappingAdapter = new FunctionAdapter(26, resultMapping);
        io.reactivex.internal.operators.observable.o0_2 mapped = new io.reactivex.internal.operators.observable.o0_2(this.subject, mappingAdapter, 1);
        TimeReportingViewModel$actionReport$disposable$2 reportCall = new TimeReportingViewModel$actionReport$disposable$2(this);
        FunctionAdapter reportAdapter = new FunctionAdapter(27, reportCall);
        io.reactivex.internal.operators.observable.p_2 reported = new io.reactivex.internal.operators.observable.p_2(mapped, reportAdapter, 1);
        TimeReportingViewModel$actionReport$disposable$3 resultHandler = new TimeReportingViewModel$actionReport$disposable$3(this);
        FunctionAdapter resultAdapter = new FunctionAdapter(28, resultHandler);
        io.reactivex.internal.functions.a_2 errorConsumer = io.reactivex.internal.functions.b_2.d;
        io.reactivex.internal.functions.a_2 completeAction = io.reactivex.internal.functions.b_2.c;
        // d() subscribes immediately. Adding it to disposables lets onCleared end it with the view
        // model.
        this.disposables.b(new io.reactivex.internal.operators.observable.k_2(reported, resultAdapter, errorConsumer, completeAction).d());
    }

    @Override
    public final void onCleared() {
        // After this, items sent to subject are no longer reported.
        this.disposables.e();
    }
}
