// Stand-in for Boxing's R.string, under the name the code calls it by; the strings are the app's.
package y2;

import com.dalnetec.chk.app.R;

public final class g {
    private g() {}

    public static final int boxing_default_album_name = R.string.boxing_default_album_name;
    public static final int boxing_gif_too_big = R.string.boxing_gif_too_big;
    public static final int boxing_too_many_picture_fmt = R.string.boxing_too_many_picture_fmt;
}
