package elritix.io.component.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view used as a button with an icon, the icon given as a compound drawable in the layout. */
public class IconTextView extends AppCompatTextView {
    public IconTextView(Context context) {
        super(context);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the drawable {@code resId} before the text (0: none), keeping the other compound drawables. */
    public void setIcon(int resId) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable icon = resId == 0 ? null : ContextCompat.getDrawable(getContext(), resId);
        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, drawables[1], drawables[2], drawables[3]);
    }
}
