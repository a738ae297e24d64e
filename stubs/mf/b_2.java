// Stand-in for RxAndroid's MainThreadDisposable, under the name the code calls it by: a is the
// disposed flag, b() its onDispose().
package mf;

import io.reactivex.android.MainThreadDisposable;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class b_2 extends MainThreadDisposable {
    public final AtomicBoolean a = new AtomicBoolean();

    protected abstract void b();

    @Override
    protected final void onDispose() {
        a.set(true);
        b();
    }
}
