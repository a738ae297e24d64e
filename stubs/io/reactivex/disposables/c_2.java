// Stand-in for RxJava's Disposables, under the name the code calls it by.
package io.reactivex.disposables;

import io.reactivex.internal.functions.b_2;

public final class c_2 {
    private c_2() {}

    /** Disposables.fromRunnable / fromAction */
    public static io.reactivex.disposables.b_2 a(Object task) {
        if (task instanceof Runnable) return io.reactivex.disposables.b_2.wrap(Disposables.fromRunnable((Runnable) task));
        return io.reactivex.disposables.b_2.wrap(Disposables.fromAction(b_2.action(task)));
    }
}
