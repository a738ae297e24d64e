// Stand-in for RxJava's SingleToObservable, under the name the code calls it by.
package io.reactivex.internal.operators.single;

import io.reactivex.internal.functions.b_2;

public final class j_2 extends lf.n_2 {
    private final Object source;

    public j_2(Object source) { this.source = source; }

    @Override
    protected void g(lf.r_2 observer) { b_2.single(source).toObservable().subscribe(observer); }
}
