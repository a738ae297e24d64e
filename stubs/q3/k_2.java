// Stand-in for the listener of Glide's LifecycleRequestManagerRetriever that is told when a
// lifecycle ends, under the obfuscated name the code calls it by. When the owner is the managers
// map, the ended lifecycle's request manager is forgotten.
package q3;

import com.bumptech.glide.manager.LifecycleListener;
import java.util.Map;

public final class k_2 implements LifecycleListener {
    private final Object owner;
    private final Object lifecycle;

    public k_2(Object owner, Object lifecycle) {
        this.owner = owner;
        this.lifecycle = lifecycle;
    }

    @Override public void onStart() {}
    @Override public void onStop() {}

    @Override
    public void onDestroy() {
        if (owner instanceof Map) ((Map<?, ?>) owner).remove(lifecycle);
    }
}
