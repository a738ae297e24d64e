// Stand-in for AndroidX core's ResourcesCompat.FontCallback, under the name the code calls it by (h = onFontRetrieved).
package e0;

import android.graphics.Typeface;
import androidx.core.content.res.ResourcesCompat;

public abstract class b_2 extends ResourcesCompat.FontCallback {
    /** onFontRetrieved */
    public final void h(Typeface typeface) {
        onFontRetrieved(typeface);
    }
}
