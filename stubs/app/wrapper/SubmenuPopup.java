// Stand-in for AppCompat's CascadingMenuPopup state that its hover listener reads (package-private
// there), under the name the code calls it by: hoverHandler posts the submenu hover actions,
// shownMenus lists the menus shown, outermost first.
package app.wrapper;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class SubmenuPopup {
    public final Handler hoverHandler = new Handler(Looper.getMainLooper());
    public final List<ShownMenu> shownMenus = new ArrayList<>();
}
