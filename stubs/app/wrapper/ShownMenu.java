// Stand-in for AppCompat's CascadingMenuPopup.CascadingMenuInfo (private there), under the name the
// code calls it by: menu is the shown menu.
package app.wrapper;

import androidx.appcompat.view.menu.MenuBuilder;

public class ShownMenu {
    public final MenuBuilder menu;

    public ShownMenu(MenuBuilder menu) {
        this.menu = menu;
    }
}
