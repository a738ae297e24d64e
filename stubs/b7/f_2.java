// Stand-in for Glide's DecodeJob.DiskCacheProvider, under the name the code calls it by.
package b7;

import com.bumptech.glide.load.engine.cache.DiskCache;

public interface f_2 {
    DiskCache getDiskCache();
}
