/*
 * Wraps a LinearLayout root that has no child views; bind only rejects null and casts.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import c2.a_2;

public final class EmptyLayoutBinding implements a_2 {

    @NonNull
    public final LinearLayout rootView;

    public EmptyLayoutBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, and casting null succeeds, so without this check a
        // null root would be stored silently.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root is not a LinearLayout.
        return new EmptyLayoutBinding((LinearLayout) rootView);
    }
}
