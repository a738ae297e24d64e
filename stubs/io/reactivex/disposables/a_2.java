// Stand-in for RxJava's CompositeDisposable, under the name the code calls it by.
package io.reactivex.disposables;

public class a_2 implements b_2 {
    private final CompositeDisposable real = new CompositeDisposable();

    /** add */
    public boolean b(Disposable d) { return real.add(d); }
    /** delete (remove without disposing) */
    public boolean a(Disposable d) { return real.delete(d); }
    /** addAll */
    public boolean d(Disposable... ds) { return real.addAll(ds); }
    /** clear */
    public void e() { real.clear(); }

    @Override public void dispose() { real.dispose(); }
    @Override public boolean isDisposed() { return real.isDisposed(); }
}
