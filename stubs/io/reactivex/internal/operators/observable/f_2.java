// Stand-in for RxJava's ObservableCreate, under the name the code calls it by.
package io.reactivex.internal.operators.observable;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.b_2;
import lf.r_2;

public final class f_2 extends lf.n_2 {
    private final Object onSubscribe;

    /** the int is the merged-class kind */
    public f_2(Object onSubscribe, int kind) { this.onSubscribe = onSubscribe; }

    @Override
    protected void g(r_2 observer) {
        if (onSubscribe instanceof ObservableOnSubscribe) {
            Observable.create((ObservableOnSubscribe<Object>) onSubscribe).subscribe(observer);
        } else {
            Observable.fromCallable(b_2.callable(onSubscribe)).subscribe(observer);
        }
    }
}
