// Stand-in for Glide's DecodeJob, under the name the code calls it by: it is the real DecodeJob,
// made from a disk-cache provider and the pool it goes back to.
package com.bumptech.glide.load.engine;

import androidx.core.util.Pools;

public class k_2 extends DecodeJob<Object> {
    @SuppressWarnings("unchecked")
    public k_2(b7.f_2 diskCacheProvider, Pools.Pool<?> pool) {
        super(diskCacheProvider::getDiskCache, (Pools.Pool<DecodeJob<?>>) (Pools.Pool) pool);
    }
}
