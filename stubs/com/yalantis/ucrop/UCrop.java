// Stand-in for uCrop's UCrop builder (the served uCrop is built on the old support library): it
// puts the source, destination and options on the intent under uCrop's own extra names; the
// app's crop screen reads them and answers with OutputUri.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {
    public static final int RESULT_ERROR = 96;
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    public static class Options {
        private final Bundle extras = new Bundle();

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            extras.putString("com.yalantis.ucrop.CompressionFormatName", format.name());
        }

        public void setCompressionQuality(int quality) {
            extras.putInt("com.yalantis.ucrop.CompressionQuality", quality);
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
            extras.putBoolean("com.yalantis.ucrop.FreeStyleCrop", enabled);
        }

        public void withAspectRatio(float x, float y) {
            extras.putFloat("com.yalantis.ucrop.AspectRatioX", x);
            extras.putFloat("com.yalantis.ucrop.AspectRatioY", y);
        }

        public void withMaxResultSize(int width, int height) {
            extras.putInt("com.yalantis.ucrop.MaxSizeX", width);
            extras.putInt("com.yalantis.ucrop.MaxSizeY", height);
        }

        public void setToolbarTitle(String title) {
            extras.putString("com.yalantis.ucrop.UcropToolbarTitleText", title);
        }

        public void setHideBottomControls(boolean hide) {
            extras.putBoolean("com.yalantis.ucrop.HideBottomControls", hide);
        }
    }

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.extras);
        return this;
    }

    public Intent getIntent(Context context) {
        return new Intent().putExtras(extras);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }
}
