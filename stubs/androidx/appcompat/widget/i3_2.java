// Stand-in for AppCompat's Toolbar.OnMenuItemClickListener, under the name the code calls it by.
package androidx.appcompat.widget;

public interface i3_2 extends Toolbar.OnMenuItemClickListener {
}
