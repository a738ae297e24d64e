// Stand-in for Boxing's BoxingViewFragment album-title click listener: shows or hides the album popup.
package g4;

import android.view.View;

public final class b_2 implements View.OnClickListener {
    public final d_2 fragment;

    public b_2(d_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.q == null) {
            return;
        }
        if (fragment.q.isShowing()) {
            fragment.q.dismiss();
        } else {
            fragment.q.showAsDropDown(view);
        }
    }
}
