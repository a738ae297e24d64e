// Stand-in for uCrop's UCropActivity (uCrop is not served): a crop screen with one
// GestureCropImageView set up from the UCrop intent; subclasses may lay out their own screen.
package com.yalantis.ucrop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.GestureCropImageView;

public class UCropActivity extends AppCompatActivity {
    private GestureCropImageView mGestureCropImageView;
    private Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.JPEG;
    private int mCompressQuality = 90;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mGestureCropImageView = new GestureCropImageView(this);
        setContentView(mGestureCropImageView);
        setImageData(mGestureCropImageView, getIntent());
    }

    /** Applies the intent's options to the view and loads the source image into it. */
    protected void setImageData(GestureCropImageView view, Intent intent) {
        String formatName = intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT_NAME);
        if (formatName != null) {
            mCompressFormat = Bitmap.CompressFormat.valueOf(formatName);
        }
        mCompressQuality = intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, mCompressQuality);
        float x = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
        float y = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
        if (x > 0 && y > 0) {
            view.setTargetAspectRatio(x / y);
        }
        // Each limit is set on its own, so an X of 500 with no Y still caps the width. uCrop's
        // activity sets the limits only when both are above zero.
        view.setMaxResultImageSizeX(intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0));
        view.setMaxResultImageSizeY(intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
        String title = intent.getStringExtra(UCrop.Options.EXTRA_UCROP_TITLE_TEXT_TOOLBAR);
        if (title != null) {
            setTitle(title);
        }
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            view.setImageUri(input, output);
        } catch (Exception e) {
            setResultError(e);
            finish();
        }
    }

    /** Crops with the intent's format and quality; the callback gets the result. */
    public void cropAndSaveImage(GestureCropImageView view, BitmapCropCallback callback) {
        view.cropAndSaveImage(mCompressFormat, mCompressQuality, callback);
    }

    /**
     * Nothing on this stub's screen calls this, so the app must call it; in uCrop, the toolbar's
     * crop action does.
     */
    public void cropAndSaveImage() {
        cropAndSaveImage(mGestureCropImageView, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int offsetX, int offsetY, int imageWidth, int imageHeight) {
                setResultUri(resultUri, mGestureCropImageView.getTargetAspectRatio(), offsetX, offsetY, imageWidth, imageHeight);
                finish();
            }

            @Override
            public void onCropFailure(Throwable t) {
                setResultError(t);
                finish();
            }
        });
    }

    public void setResultUri(Uri uri, float resultAspectRatio, int offsetX, int offsetY, int imageWidth, int imageHeight) {
        // uCrop also puts offsetX and offsetY into the result; this stub drops them.
        setResult(RESULT_OK, new Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, uri)
                .putExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, resultAspectRatio)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth)
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight));
    }

    public void setResultError(Throwable throwable) {
        setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, throwable));
    }
}
