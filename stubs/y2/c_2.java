// Stand-in for Boxing's R.drawable, under the name the code reads it by; the drawables live in the
// app's own resources.
package y2;

import com.dalnetec.chk.app.R;

public final class c_2 {
    private c_2() {}

    public static final int ic_boxing_checked = R.drawable.ic_boxing_checked;
    public static final int shape_boxing_unchecked = R.drawable.shape_boxing_unchecked;
}
