/*
 * Mode 0 sets priority 9 and then runs the runnable, and mode 1 runs it unchanged. Mode 2
 * repeatedly fetches a value under a static lock, calls j on it outside the lock, and stops when
 * that value matches a stored one. Mode 3 parks the thread at lowest priority until it is
 * interrupted.
 */
package app.thread;

import android.os.Process;

import com.google.android.gms.measurement.internal.z_2;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;

/** The behaviour of run() is chosen by the constructor used. */
public final class PriorityThread extends Thread {
    public final int mode;

    public PriorityThread(Runnable runnable) {
        super(runnable);
        this.mode = 0;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                // Android thread priorities are nice values, so 9 runs this thread below the
                // default of 0.
                Process.setThreadPriority(9);
                super.run();
                break;
            case 1:
                super.run();
                break;
            case 2:
                // The outer loop restarts the inner one after an InterruptedException, so an
                // interrupt does not end this thread; only the return below does.
                while (true) {
                    try {
                        while (true) {
                            ReentrantLock takeLock = okio.d_2.h;
                            ReentrantLock lock = okio.d_2.h;
                            // The fetch and the comparison with l happen under the static lock h,
                            // and the finally block unlocks it even on the return path.
                            lock.lock();
                            okio.d_2 next;
                            try {
                                // When the value returned equals the static l, l is set to null
                                // and run returns, ending the thread.
                                if ((next = z_2.k()) == okio.d_2.l) {
                                    okio.d_2.l = null;
                                    return;
                                }

                                Unit unit = Unit.a;
                            } finally {
                                lock.unlock();
                            }

                            // j is called after the lock is released, so other threads can take
                            // the lock while it runs; a null result just loops again.
                            if (next != null) {
                                next.j();
                            }
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
            case 3:
                Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
                // wait needs this object's monitor. The loop waits again after any wakeup, and
                // only an interrupt leaves it, after which run returns.
                synchronized (this) {
                    try {
                        while (true) {
                            this.wait();
                        }
                    } catch (InterruptedException ignored) {
                    }
                }
                break;
        }

    }

    public PriorityThread(Runnable runnable, String name) {
        super(runnable, name);
        this.mode = 1;
    }

    public PriorityThread(String name) {
        super(name);
        this.mode = 2;
    }

    public PriorityThread(ThreadGroup group, String name) {
        super(group, name);
        this.mode = 3;
    }
}
