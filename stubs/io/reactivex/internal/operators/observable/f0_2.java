// Stand-in for RxBinding's TextView editorActions(handled) observable, under the RxJava name the
// code calls it by.
package io.reactivex.internal.operators.observable;

import android.widget.TextView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.b_2;
import lf.r_2;

public final class f0_2 extends lf.n_2 {
    private final TextView view;
    private final Object handled;

    public f0_2(TextView view, Object handled) {
        this.view = view;
        this.handled = handled;
    }

    @Override
    protected void g(r_2 observer) {
        Predicate<Integer> p = b_2.predicate(handled);
        // Any exception the predicate throws comes out wrapped in RuntimeException; RxBinding's
        // handler declares no checked exceptions.
        RxTextView.editorActions(view, actionId -> {
            try {
                return p.test(actionId);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }).subscribe(observer);
    }
}
