// Stand-in for AppCompat's text helper font callback (a ResourcesCompat.FontCallback), under
// the name the code calls it by.
package androidx.appcompat.widget;

import androidx.core.content.res.ResourcesCompat;

public abstract class k0_2 extends ResourcesCompat.FontCallback {
}
