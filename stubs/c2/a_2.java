// Stand-in for AndroidX's ViewBinding interface (not on the class path), under the name the
// code calls it by (b = getRoot).
package c2;

import android.view.View;

public interface a_2 {
    View b();
}
