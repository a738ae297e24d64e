// Stand-in for AppCompat's AppCompatDrawableManager, under the name the code calls it by:
// a() = get(), a = its ResourceManagerInternal, d(context, id, failIfNotKnown) = getDrawable.
package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class s_2 {
    private static final s_2 INSTANCE = new s_2();

    /** The resource manager; here the same object, which hands on to ResourceManagerInternal. */
    public final s_2 a = this;

    private s_2() {
    }

    public static s_2 a() {
        return INSTANCE;
    }

    public Drawable d(Context context, int resId, boolean failIfNotKnown) {
        return ResourceManagerInternal.get().getDrawable(context, resId, failIfNotKnown);
    }
}
