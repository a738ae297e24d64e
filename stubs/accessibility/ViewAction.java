// Stand-in for Material's SwipeDismissBehavior accessibility action (swipe a view out), under the
// name the app's merged TaggedHolder implements.
package accessibility;

import android.view.View;

public interface ViewAction {
    boolean swipeOut(View view);
}
