// Stand-in for RxBinding's RxView, under the name the code calls it by; it hands on to the real
// RxBinding and gives the stand-in Observable type.
package a;

import android.view.View;
import com.jakewharton.rxbinding3.view.RxView;
import lf.n_2;

public final class b_2 {
    private b_2() {}

    /** RxView.clicks */
    public static n_2 d(View view) { return n_2.of(RxView.clicks(view)); }
}
