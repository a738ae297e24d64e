// Stand-in for ButterKnife's butterknife.internal.Utils under the name the hand-written
// *_ViewBinding classes use; it hands on to the real Utils.
package binding;

import android.view.View;
import butterknife.internal.Utils;

public final class ButterKnifeUtils {
    /** Read into an unused local by two bindings; it carries no value. */
    public static final int marker = 0;
    /** Read into an unused local by two bindings; it carries no value. */
    public static final int initMarker = 0;

    private ButterKnifeUtils() {}

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
