package binding;

import android.view.View;

import butterknife.internal.Utils;

/**
 * ButterKnife's view lookups for the hand-kept _ViewBinding classes; each hands on to
 * butterknife.internal.Utils.
 */
public final class ButterKnifeUtils {
    /** Read at the start of two bindings; carries no meaning. */
    public static final int marker = 0;
    public static final int initMarker = 0;

    private ButterKnifeUtils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
