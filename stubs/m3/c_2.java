// Stand-in for Glide's DrawableTransitionOptions factory, under the obfuscated name the code uses.
package m3;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class c_2 {
    private c_2() {}

    /** DrawableTransitionOptions.withCrossFade(). */
    public static DrawableTransitionOptions c() {
        return DrawableTransitionOptions.withCrossFade();
    }
}
