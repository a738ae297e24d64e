package elritix.io.component.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The flow layout used for grids of items (recommended books, feedback types): rows wrap. */
public class GridFlowLayout extends FlowLayout {
    public GridFlowLayout(Context context) {
        super(context);
    }

    public GridFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
