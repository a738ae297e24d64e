// Stand-in for RxJava's Functions and ObjectHelper (merged under one name), under the name the
// code calls them by. The to-X helpers turn the code's callback objects (qf.*, app adapters,
// Kotlin lambdas) into RxJava's functional interfaces for the stand-in operators.
package io.reactivex.internal.functions;

import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * Unlike RxJava, where the empty action and the empty consumer are separate objects, c and d here
 * are one a_2 instance.
 */
public final class b_2 {
    private b_2() {}

    /** Functions.EMPTY_ACTION */
    public static final a_2 c = new a_2();
    /** Functions.emptyConsumer() (callers also pass it where an Action is expected) */
    public static final a_2 d = c;
    /** Functions.ON_ERROR_MISSING */
    public static final Consumer<Throwable> e = Functions.ON_ERROR_MISSING;

    /** ObjectHelper.requireNonNull */
    public static <T> T b(T object, String message) { return ObjectHelper.requireNonNull(object, message); }

    /** ObjectHelper.verifyPositive */
    public static int c(int value, String paramName) { return ObjectHelper.verifyPositive(value, paramName); }

    @SuppressWarnings("unchecked")
    public static <T, R> Function<T, R> function(final Object f) {
        if (f instanceof Function) return (Function<T, R>) f;
        if (f instanceof kotlin.jvm.functions.Function1) return t -> ((kotlin.jvm.functions.Function1<T, R>) f).invoke(t);
        return t -> (R) call(f, t);
    }

    @SuppressWarnings("unchecked")
    public static <T> Consumer<T> consumer(final Object f) {
        // A null callback becomes the do-nothing consumer here, whereas RxJava's operators such as
        // doOnNext reject a null callback with a NullPointerException when the chain is built.
        if (f == null) return (Consumer<T>) d;
        if (f instanceof Consumer) return (Consumer<T>) f;
        if (f instanceof kotlin.jvm.functions.Function1) return t -> ((kotlin.jvm.functions.Function1<T, ?>) f).invoke(t);
        return t -> call(f, t);
    }

    @SuppressWarnings("unchecked")
    public static <T> Predicate<T> predicate(final Object f) {
        if (f instanceof Predicate) return (Predicate<T>) f;
        if (f instanceof kotlin.jvm.functions.Function1) return t -> (Boolean) ((kotlin.jvm.functions.Function1<T, ?>) f).invoke(t);
        return t -> (Boolean) call(f, t);
    }

    public static Action action(final Object f) {
        // A null action likewise becomes the empty action instead of being rejected.
        if (f == null) return c;
        if (f instanceof Action) return (Action) f;
        if (f instanceof Runnable) return ((Runnable) f)::run;
        if (f instanceof kotlin.jvm.functions.Function0) return () -> ((kotlin.jvm.functions.Function0<?>) f).invoke();
        return () -> call(f);
    }

    @SuppressWarnings("unchecked")
    public static <A, B, R> BiFunction<A, B, R> biFunction(final Object f) {
        if (f instanceof BiFunction) return (BiFunction<A, B, R>) f;
        if (f instanceof kotlin.jvm.functions.Function2) return (a, b) -> ((kotlin.jvm.functions.Function2<A, B, R>) f).invoke(a, b);
        return (a, b) -> (R) call(f, a, b);
    }

    @SuppressWarnings("unchecked")
    public static <T> Callable<T> callable(final Object f) {
        if (f instanceof Callable) return (Callable<T>) f;
        if (f instanceof kotlin.jvm.functions.Function0) return () -> ((kotlin.jvm.functions.Function0<T>) f).invoke();
        return () -> (T) call(f);
    }

    @SuppressWarnings("unchecked")
    public static <T> io.reactivex.Single<T> single(Object source) {
        return io.reactivex.Single.wrap((io.reactivex.SingleSource<T>) source);
    }

    @SuppressWarnings("unchecked")
    public static <T> io.reactivex.Observable<T> observable(Object source) {
        return io.reactivex.Observable.wrap((io.reactivex.ObservableSource<T>) source);
    }

    @SuppressWarnings("unchecked")
    public static <T> io.reactivex.Flowable<T> flowable(Object source) {
        return io.reactivex.Flowable.fromPublisher((org.reactivestreams.Publisher<T>) source);
    }

    @SuppressWarnings("unchecked")
    public static <T> io.reactivex.Maybe<T> maybe(Object source) {
        return io.reactivex.Maybe.wrap((io.reactivex.MaybeSource<T>) source);
    }

    public static io.reactivex.Completable completable(Object source) {
        return io.reactivex.Completable.wrap((io.reactivex.CompletableSource) source);
    }

    /** Any source (Completable, Single, Maybe, Observable, Flowable) as a Completable of its end. */
    public static io.reactivex.Completable toCompletable(Object source) {
        if (source instanceof io.reactivex.CompletableSource) return completable(source);
        if (source instanceof io.reactivex.SingleSource) return single(source).ignoreElement();
        if (source instanceof io.reactivex.MaybeSource) return maybe(source).ignoreElement();
        if (source instanceof io.reactivex.ObservableSource) return observable(source).ignoreElements();
        if (source instanceof org.reactivestreams.Publisher) return flowable(source).ignoreElements();
        return io.reactivex.Completable.complete();
    }

    /** Any source (Observable, Single, Maybe, Completable, Flowable) as an Observable. */
    public static io.reactivex.Observable<Object> toObservable(Object source) {
        if (source instanceof io.reactivex.ObservableSource) return observable(source);
        if (source instanceof io.reactivex.SingleSource) return single(source).toObservable();
        if (source instanceof io.reactivex.MaybeSource) return maybe(source).toObservable();
        if (source instanceof io.reactivex.CompletableSource) return completable(source).toObservable();
        return flowable(source).toObservable();
    }

    /** A zipper over an array of values, from an array Function, a Function2/3 or an app callback. */
    @SuppressWarnings("unchecked")
    public static Function<Object[], Object> arrayFunction(final Object f) {
        if (f instanceof Function) return (Function<Object[], Object>) f;
        if (f instanceof io.reactivex.functions.Function3) return Functions.toFunction((io.reactivex.functions.Function3<Object, Object, Object, Object>) f);
        if (f instanceof BiFunction) return Functions.toFunction((BiFunction<Object, Object, Object>) f);
        if (f instanceof kotlin.jvm.functions.Function3) return a -> ((kotlin.jvm.functions.Function3<Object, Object, Object, Object>) f).invoke(a[0], a[1], a[2]);
        return a -> call(f, a);
    }

    /** Calls the one public method of an app callback object that takes this many arguments. */
    private static Object call(Object target, Object... args) throws Exception {
        for (String name : new String[] {"apply", "accept", "test", "run", "call", "invoke"}) {
            for (Method m : target.getClass().getMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length && !m.isBridge()) {
                    m.setAccessible(true);
                    return m.invoke(target, args);
                }
            }
        }
        throw new IllegalArgumentException("not a callback: " + target);
    }
}
