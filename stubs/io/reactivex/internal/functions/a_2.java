// Stand-in for RxJava's Functions.EmptyAction (also usable as the empty Consumer), under the
// name the code calls it by.
package io.reactivex.internal.functions;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public final class a_2 implements Action, Consumer<Object> {
    @Override public void run() {}
    @Override public void accept(Object o) {}
}
