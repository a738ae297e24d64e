/*
 * Glide transformation that center-crops a cover to the target size, then rounds its corners by 4
 * dp converted to pixels. equals, hashCode and the disk cache key all depend on that radius, so
 * Glide reuses cached results only for the same radius.
 */
package transformation;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Shapes a book cover for the book-info dialogs: cropped to fill, with small rounded corners. */
public class CoverTransformation extends BitmapTransformation {
    private static final String ID = "transformation.CoverTransformation";
    private final int radius;

    public CoverTransformation(Context context) {
        // For example, density 2.625 gives 10.5, which the cast truncates to 10 px.
        radius = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first makes the bitmap exactly outWidth by outHeight, so the corners are
        // rounded on the final size.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CoverTransformation && ((CoverTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }
}
