/*
 * Creates threads named with a glide- prefix. Each runnable is wrapped and run on a PriorityThread
 * in its lowered-priority mode, and each thread is named from the factory's prefix and a
 * per-factory counter.
 */
package app.thread;

import com.google.android.gms.measurement.internal.q2_2;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class GlideThreadFactory implements ThreadFactory {
    public final ThreadType type;
    public final String prefix;
    public final UncaughtErrorHandler uncaughtExceptionHandler;
    public final boolean daemon;
    public final AtomicInteger threadCount;

    public GlideThreadFactory(ThreadType type, String prefix, boolean daemon) {
        UncaughtErrorHandler exceptionHandler = UncaughtErrorHandler.DEFAULT;
        this.threadCount = new AtomicInteger();
        this.type = type;
        this.prefix = prefix;
        this.uncaughtExceptionHandler = exceptionHandler;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // The runnable is wrapped together with this factory before it reaches the thread, so the
        // thread runs the wrapper rather than r directly.
        r = (Runnable) (new q2_2(this, 8, r));
        this.type.getClass();
        // This constructor selects mode 0, which lowers the thread's priority to 9 before running.
        Thread thread = new PriorityThread(r);
        // getAndIncrement keeps the numbers unique under concurrent calls. With prefix "disk" the
        // threads are named glide-disk-thread-0, glide-disk-thread-1 and so on.
        StringBuilder name = (new StringBuilder()).append("glide-").append(this.prefix).append("-thread-").append(this.threadCount.getAndIncrement());
        thread.setName(name.toString());
        return thread;
    }
}
