// Stand-in for a Glide bitmap callback (a = a bitmap with the pool it came from), under the obfuscated name the code calls it by.
package com.bumptech.glide.load.resource.bitmap

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

interface p_2 {
    fun a(bitmap: Bitmap, bitmapPool: BitmapPool)
}
