/*
 * Keeps the view's left, top and right padding, sets its bottom padding to the navigation bar
 * inset, and returns the same insets it received.
 */
package group.deny.app.reader

import android.view.View
import android.view.WindowInsets

class WindowInsetsPadder : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        v.setPadding(
            v.paddingLeft,
            v.paddingTop,
            v.paddingRight,
            insets.getInsets(WindowInsets.Type.navigationBars()).bottom
        )
        return insets
    }
}
