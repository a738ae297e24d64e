// Stand-in for RxJava's Disposable, under the name the code calls it by.
package io.reactivex.disposables;

public interface b_2 extends Disposable {
    /** Hands back d as a b_2, wrapping a real Disposable where needed. */
    static b_2 wrap(final Disposable d) {
        if (d instanceof b_2) return (b_2) d;
        return new b_2() {
            @Override public void dispose() { d.dispose(); }
            @Override public boolean isDisposed() { return d.isDisposed(); }
        };
    }
}
