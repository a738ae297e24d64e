// Stand-in for Boxing's BoxingViewFragment (p = the album title view), the media picker fragment.
package g4;

import android.widget.TextView;

public class d_2 extends q2.a_2 {
    public TextView p;
}
