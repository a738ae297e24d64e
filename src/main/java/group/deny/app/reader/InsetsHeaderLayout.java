package group.deny.app.reader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.FrameLayout;

/** A header container that pads its top by the status bar inset, so its content sits below it. */
public class InsetsHeaderLayout extends FrameLayout {
    private final int baseTopPadding;

    public InsetsHeaderLayout(Context context) {
        this(context, null);
    }

    public InsetsHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseTopPadding = getPaddingTop();
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        setPadding(getPaddingLeft(), baseTopPadding + insets.getSystemWindowInsetTop(),
                getPaddingRight(), getPaddingBottom());
        return insets;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestApplyInsets();
    }
}
