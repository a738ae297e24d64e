// Stand-in for androidx.viewbinding's ViewBinding under the obfuscated name the bindings use,
// where getRoot() is called b(); it is a ViewBinding too.
package c2;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {
    /** getRoot(). */
    View b();

    @Override
    default View getRoot() {
        return b();
    }
}
