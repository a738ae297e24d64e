// Stand-in for androidx.core's ContentInfoCompat.BuilderCompat (it came after core 1.6.0, which we
// build against), under the name the code calls it by; build() gives the real ContentInfoCompat.
package androidx.core.view;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    ContentInfoCompat build();

    /** setLinkUri */
    void d(Uri uri);

    /** setFlags */
    void e(int flags);

    void setExtras(Bundle extras);
}
