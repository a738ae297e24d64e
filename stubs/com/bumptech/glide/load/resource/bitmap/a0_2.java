// Stand-in for Glide's TransformationUtils, under the obfuscated name the code calls it by.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class a0_2 {
    private a0_2() {}

    /** TransformationUtils.centerCrop(pool, bitmap, width, height). */
    public static Bitmap b(BitmapPool pool, Bitmap bitmap, int width, int height) {
        return TransformationUtils.centerCrop(pool, bitmap, width, height);
    }
}
