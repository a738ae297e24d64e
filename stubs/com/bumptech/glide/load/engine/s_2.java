// Stand-in for Glide's EngineJob (package-private in Glide), under the name the code builds it by:
// it is the real EngineJob, built from the same seven parts.
package com.bumptech.glide.load.engine;

import androidx.core.util.Pools;
import com.bumptech.glide.load.engine.executor.GlideExecutor;

public class s_2 extends EngineJob<Object> {
    @SuppressWarnings("unchecked")
    public s_2(GlideExecutor diskCacheExecutor, GlideExecutor sourceExecutor,
            GlideExecutor sourceUnlimitedExecutor, GlideExecutor animationExecutor,
            o_2 engineJobListener, o_2 resourceListener, Pools.Pool<?> pool) {
        super(diskCacheExecutor, sourceExecutor, sourceUnlimitedExecutor, animationExecutor,
                engineJobListener, resourceListener, (Pools.Pool<EngineJob<?>>) pool);
    }
}
