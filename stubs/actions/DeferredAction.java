// Stand-in for AppCompat's CascadingMenuPopup submenu hover action, under the name the code calls
// it by: it closes the menu shown after the hovered one, then opens the hovered item's submenu.
package actions;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;
import app.wrapper.ShownMenu;

public class DeferredAction implements Runnable {
    private final ShownMenu next;
    private final MenuItem item;
    private final MenuBuilder menu;

    public DeferredAction(Object owner, ShownMenu next, MenuItem item, MenuBuilder menu, int kind, boolean flag) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            menu.performItemAction(item, 0);
        }
    }
}
