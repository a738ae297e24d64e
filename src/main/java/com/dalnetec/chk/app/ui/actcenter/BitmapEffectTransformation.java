/*
 * A Glide bitmap transformation with two modes chosen by constructor. The no-argument constructor
 * selects grayscale. The int constructor selects rounded top corners, taking the radius in dp and
 * converting it to pixels. transform switches on the mode: mode 0 builds a new grayscale bitmap
 * from the input's pixels, and any other mode draws a resized copy into a pooled ARGB bitmap.
 */
package com.dalnetec.chk.app.ui.actcenter;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.ThumbnailUtils;

import util.DensityUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.a0_2;

import java.security.MessageDigest;

public final class BitmapEffectTransformation extends BitmapTransformation {
    /**
     * Static, so it is shared by every instance: the latest radius constructor call sets the
     * corner radius all instances draw with.
     */
    public static float radius;
    // 0 renders the bitmap in grayscale, 1 rounds its top corners by radius.
    public final int mode;

    /**
     * Fixes mode 1 and converts i10 from dp to pixels for the shared radius.
     */
    public BitmapEffectTransformation(int i10) {
        this.mode = 1;
        radius = DensityUtils.dpToPx(i10);
    }

    /**
     * i10 and i11 are the target width and height; only the non-grayscale path uses them.
     */
    @Override
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int i10, int i11) {
        float f10;
        switch (this.mode) {
            case 0:
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int[] iArr = new int[width * height];
                bitmap.getPixels(iArr, 0, width, 0, 0, width, height);
                // Walks the pixels row by row, so row i12 and column i13 map to array index i12 *
                // width + i13.
                for (int i12 = 0; i12 < height; i12++) {
                    for (int i13 = 0; i13 < width; i13++) {
                        int index = (i12 * width) + i13;
                        int pixel = iArr[index];
                        // Weighted luminance with 0.3 red, 0.59 green and 0.11 blue; for red 200,
                        // green 100 and blue 50 this gives 60 + 59 + 5.5 = 124.5, truncated to
                        // 124.
                        int gray = (int) (((pixel & 255) * 0.11)
                                + ((((65280 & pixel) >> 8) * 0.59) + (((16711680 & pixel) >> 16) * 0.3)));
                        // Copies the gray value into all three colour channels and forces alpha
                        // fully opaque, so any source transparency is dropped.
                        iArr[index] = gray | ((gray << 16) | -16777216 | (gray << 8));
                    }
                }
                // RGB_565 keeps no alpha and fewer colour bits, which is enough for an opaque gray
                // image.
                Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
                createBitmap.setPixels(iArr, 0, width, 0, 0, width, height);
                // Asks for a thumbnail the same size as the bitmap.
                return ThumbnailUtils.extractThumbnail(createBitmap, width, height);
            // Every mode other than 0 lands here, so mode 1 takes this path.
            default:
                Bitmap b10 = a0_2.b(bitmapPool, bitmap, i10, i11);
                int width2 = b10.getWidth();
                int height2 = b10.getHeight();
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                // Reuses a bitmap from Glide's pool when one of this size and config is available,
                // otherwise allocates one.
                Bitmap c2 = bitmapPool.get(width2, height2, config);
                if (c2 == null) {
                    c2 = Bitmap.createBitmap(b10.getWidth(), b10.getHeight(), config);
                }
                Canvas canvas = new Canvas(c2);
                Paint paint = new Paint();
                // CLAMP repeats the edge pixels if anything is drawn outside the source bounds.
                paint.setShader(new BitmapShader(b10, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
                paint.setAntiAlias(true);
                RectF rectF = new RectF(0.0f, 0.0f, b10.getWidth(), b10.getHeight());
                f10 = radius;
                canvas.drawRoundRect(rectF, f10, f10, paint);
                // Redraws the area from y = 100 down as a plain rectangle, covering the rounded
                // bottom corners so only the top ones stay rounded; with height 300 and radius 20,
                // rows 100 to 300 are square-cornered. Below a height of about 100 plus the
                // radius, the bottom corners stay partly or fully rounded.
                canvas.drawRect(new RectF(0.0f, 100.0f, b10.getWidth(), b10.getHeight()), paint);
                return c2;
        }
    }

    private final void updateGrayscaleKey(MessageDigest messageDigest) {
    }

    private final void updateRoundedCornersKey(MessageDigest messageDigest) {
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    /**
     * Mode 0 (grayscale); the shared radius is left as it was.
     */
    public BitmapEffectTransformation() {
        this.mode = 0;
    }
}
