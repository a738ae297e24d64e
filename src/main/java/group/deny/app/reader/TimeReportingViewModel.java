package group.deny.app.reader;

import androidx.lifecycle.p1_2;

import com.evbetor.app.injection.StoreProvider;
import com.elritix.data.BookDataRepository;

public final class TimeReportingViewModel extends p1_2 {
    public final BookDataRepository api;

    public final androidx.lifecycle.s0_2 liveData;

    public final io.reactivex.subjects.f_2 subject;

    public final io.reactivex.disposables.a_2 disposables;

    /** The book and chapter being read, which each report names. */
    public int bookId;
    public int chapterId;

    /**
     * Wires one pipeline at construction. Items pushed into subject are mapped, passed through the
     * report call, then given to the result handler. Errors go to the default consumer.
     */
    public TimeReportingViewModel() {
        this.api = StoreProvider.createWalletRepository();
        this.liveData = new androidx.lifecycle.s0_2();
        this.subject = androidx.work.impl.e_2.l("create(...)");
        this.disposables = new io.reactivex.disposables.a_2();
        // Each report adds its seconds, read up to now, to the reading time stored for the user,
        // off the main thread, then reports the time not yet sent; the answer (or the error) is
        // posted to liveData, which the reader observes.
        this.disposables.b(((io.reactivex.Observable<Object>) this.subject)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMapSingle(seconds -> {
                    api.accumulateReadingTime((int) (System.currentTimeMillis() / 1000) - (Integer) seconds, (Integer) seconds);
                    return api.reportReadingTime(bookId, chapterId, false)
                            .map(resource.Resource::success)
                            .onErrorReturn(resource.Resource::error);
                })
                .subscribe(liveData::postValue, io.reactivex.internal.functions.Functions.ERROR_CONSUMER));
    }

    /** Reports [seconds] of reading; [report] is kept for the callers' form. */
    public final void saveReadingTime(int seconds, boolean report) {
        subject.onNext(seconds);
    }

    @Override
    public final void onCleared() {
        // After this, items sent to subject are no longer reported.
        this.disposables.e();
    }
}
