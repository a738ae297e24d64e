// Stand-in for Boxing's BoxingViewFragment album-title click listener; the stand-in picker has no album list to open.
package g4;

import android.view.View;

public final class b_2 implements View.OnClickListener {
    public final d_2 fragment;

    public b_2(d_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
    }
}
