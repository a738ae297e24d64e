/*
 * Holds typed references to a dialog layout's title, description and two buttons: bind looks each
 * one up by id under an inflated root, and getRoot hands that root back.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalnetec.chk.app.R;

/** The views of R.layout.dialog_nomal. */
public final class DialogNomalBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView desc;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final Button positiveButton;

    /**
     * Reached only through bind, so every field is set once and then stays fixed.
     */
    private DialogNomalBinding(@NonNull FrameLayout rootView, @NonNull TextView title, @NonNull TextView desc,
            @NonNull Button negativeButton, @NonNull Button positiveButton) {
        this.rootView = rootView;
        this.title = title;
        this.desc = desc;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Casts the root to FrameLayout first, so a root of another type throws ClassCastException
     * before any lookup runs.
     */
    @NonNull
    public static DialogNomalBinding bind(@NonNull View rootView) {
        return new DialogNomalBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.title),
                rootView.findViewById(R.id.desc),
                rootView.findViewById(R.id.negative_button),
                rootView.findViewById(R.id.positive_button));
    }
}
