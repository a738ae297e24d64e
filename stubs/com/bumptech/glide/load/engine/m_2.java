// Stand-in for Glide's DiskCacheStrategy constants, under the obfuscated name the code uses.
package com.bumptech.glide.load.engine;

public final class m_2 {
    private m_2() {}

    /** DiskCacheStrategy.NONE. */
    public static final DiskCacheStrategy b = DiskCacheStrategy.NONE;
}
