// Stand-in for Glide's LifecycleLifecycle (a Glide Lifecycle that follows an AndroidX Lifecycle),
// under the obfuscated name the code calls it by.
package q3;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.bumptech.glide.manager.LifecycleListener;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Relays an AndroidX lifecycle's start, stop and destroy to Glide listeners, and tells each new
 * listener the current state at once, as Glide's LifecycleLifecycle does.
 */
public final class i_2 implements com.bumptech.glide.manager.Lifecycle, DefaultLifecycleObserver {
    private final Set<LifecycleListener> listeners = new CopyOnWriteArraySet<>();
    private final Lifecycle lifecycle;

    public i_2(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addObserver(this);
    }

    @Override public void onStart(@NonNull LifecycleOwner owner) { for (LifecycleListener l : listeners) l.onStart(); }
    @Override public void onStop(@NonNull LifecycleOwner owner) { for (LifecycleListener l : listeners) l.onStop(); }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        for (LifecycleListener l : listeners) l.onDestroy();
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public void addListener(@NonNull LifecycleListener listener) {
        listeners.add(listener);
        Lifecycle.State state = lifecycle.getCurrentState();
        if (state == Lifecycle.State.DESTROYED) listener.onDestroy();
        else if (state.isAtLeast(Lifecycle.State.STARTED)) listener.onStart();
        else listener.onStop();
    }

    /** addListener */
    public void d(LifecycleListener listener) { addListener(listener); }

    @Override
    public void removeListener(@NonNull LifecycleListener listener) { listeners.remove(listener); }
}
