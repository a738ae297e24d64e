// Stand-in for Glide's ImageReader (package-private in Glide, so not reachable), under the name
// the code calls it by: c() = getImageOrientation, k() = getImageType, g(options) = decodeBitmap,
// j() = stopGrowingBuffers.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.bumptech.glide.load.ImageHeaderParser;
import java.io.IOException;

public interface x_2 {
    int c() throws IOException;

    ImageHeaderParser.ImageType k() throws IOException;

    void j();

    Bitmap g(BitmapFactory.Options options) throws IOException;
}
