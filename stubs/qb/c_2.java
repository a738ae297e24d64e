// Stand-in for RxBinding's RxTextView.textChanges observable, under the name the code calls it by;
// it hands on to the real RxBinding.
package qb;

import android.widget.TextView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import lf.n_2;
import lf.r_2;

public final class c_2 extends n_2 {
    private final TextView view;

    public c_2(TextView view, int kind) { this.view = view; }

    @Override
    protected void g(r_2 observer) { RxTextView.textChanges(view).subscribe(observer); }
}
