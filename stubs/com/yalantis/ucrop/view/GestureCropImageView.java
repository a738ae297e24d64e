// Stand-in for uCrop's GestureCropImageView (uCrop is not served): shows the source image and
// crops its centre to the target aspect ratio, no larger than the maximum size, into the output.
// Pinch and drag are not part of this stand-in.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import java.io.InputStream;
import java.io.OutputStream;

public class GestureCropImageView extends AppCompatImageView {
    private float mTargetAspectRatio;
    private int mMaxResultImageSizeX;
    private int mMaxResultImageSizeY;
    private Uri mImageInputUri;
    private Uri mImageOutputUri;
    private Bitmap mBitmap;

    public GestureCropImageView(Context context) {
        super(context);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getTargetAspectRatio() {
        return mTargetAspectRatio;
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        mMaxResultImageSizeX = maxResultImageSizeX;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        mMaxResultImageSizeY = maxResultImageSizeY;
    }

    public Uri getImageInputUri() {
        return mImageInputUri;
    }

    public Uri getImageOutputUri() {
        return mImageOutputUri;
    }

    /**
     * Decodes the full image and throws on the calling thread, unlike uCrop, which loads a
     * downsampled bitmap in a background task and reports failure to a listener.
     */
    public void setImageUri(Uri imageUri, Uri outputUri) throws Exception {
        mImageInputUri = imageUri;
        mImageOutputUri = outputUri;
        try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
            mBitmap = BitmapFactory.decodeStream(in);
        }
        if (mBitmap == null) {
            throw new IllegalArgumentException("Can not decode " + imageUri);
        }
        if (mTargetAspectRatio <= 0) {
            mTargetAspectRatio = (float) mBitmap.getWidth() / mBitmap.getHeight();
        }
        setImageBitmap(mBitmap);
    }

    /**
     * The crop, the save and the callback all finish before this returns, while uCrop crops in a
     * background task.
     */
    public void cropAndSaveImage(Bitmap.CompressFormat compressFormat, int compressQuality, BitmapCropCallback callback) {
        try {
            int width = mBitmap.getWidth();
            int height = mBitmap.getHeight();
            int cropWidth = width;
            // uCrop crops whatever lies under the user's frame, but this always takes the largest
            // centred window of the ratio. A 4000x3000 image at ratio 1 gives a cropHeight of
            // 4000, which is too tall, so the crop becomes 3000x3000 at offset (500, 0).
            int cropHeight = Math.round(width / mTargetAspectRatio);
            if (cropHeight > height) {
                cropHeight = height;
                cropWidth = Math.round(height * mTargetAspectRatio);
            }
            int offsetX = (width - cropWidth) / 2;
            int offsetY = (height - cropHeight) / 2;
            Bitmap cropped = Bitmap.createBitmap(mBitmap, offsetX, offsetY, cropWidth, cropHeight);
            float scale = 1f;
            if (mMaxResultImageSizeX > 0 && cropWidth > mMaxResultImageSizeX) {
                scale = Math.min(scale, (float) mMaxResultImageSizeX / cropWidth);
            }
            if (mMaxResultImageSizeY > 0 && cropHeight > mMaxResultImageSizeY) {
                scale = Math.min(scale, (float) mMaxResultImageSizeY / cropHeight);
            }
            if (scale < 1f) {
                cropped = Bitmap.createScaledBitmap(cropped, Math.round(cropWidth * scale), Math.round(cropHeight * scale), true);
            }
            // A file output is written to its path, as uCrop's crop task does.
            try (OutputStream out = "file".equals(mImageOutputUri.getScheme())
                    ? new java.io.FileOutputStream(mImageOutputUri.getPath())
                    : getContext().getContentResolver().openOutputStream(mImageOutputUri)) {
                cropped.compress(compressFormat, compressQuality, out);
            }
            callback.onBitmapCropped(mImageOutputUri, offsetX, offsetY, cropped.getWidth(), cropped.getHeight());
        } catch (Exception e) {
            callback.onCropFailure(e);
        }
    }
}
