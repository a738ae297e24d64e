// Stand-in for RxJava's FlowableZip, under the name the code calls it by.
package io.reactivex.internal.operators.flowable;

import io.reactivex.Flowable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.b_2;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

public final class c1_2 extends lf.e_2<Object> {
    private final Publisher<?>[] sources;
    private final Object zipper;
    private final int bufferSize;

    public c1_2(Publisher<?>[] sources, Object zipper, int bufferSize) {
        this.sources = sources;
        this.zipper = zipper;
        this.bufferSize = bufferSize;
    }

    @Override
    protected void subscribeActual(Subscriber<? super Object> s) {
        // delayError is fixed to false, so the first error from any source ends the zip, whereas
        // RxJava's FlowableZip takes it as an argument.
        Flowable.zipArray(b_2.arrayFunction(zipper), false, bufferSize, sources).subscribe(s);
    }
}
