// Stand-in for Glide's Engine.DecodeJobFactory, under the name the code calls it by
// (c = disk-cache provider, d = the pool its DecodeJobs go back to).
package com.bumptech.glide.load.engine;

import androidx.core.util.Pools;

public class n_2 {
    public b7.f_2 c;
    public Pools.Pool<?> d;
}
