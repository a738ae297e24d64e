package com.evbetor.app.widget

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Blurs a cover for a background: the picture is shrunk to an eighth and drawn back at full size
 * with filtering. [context] is set by the caller before the request is built.
 */
class BlurTransformation : BitmapTransformation() {
    var context: Context? = null

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val small = Bitmap.createScaledBitmap(
            toTransform, maxOf(1, toTransform.width / 8), maxOf(1, toTransform.height / 8), true
        )
        return Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    override fun equals(other: Any?) = other is BlurTransformation

    override fun hashCode() = ID.hashCode()

    private companion object {
        const val ID = "com.evbetor.app.widget.BlurTransformation"
    }
}
