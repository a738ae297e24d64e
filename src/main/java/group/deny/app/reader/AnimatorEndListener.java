/*
 * Hides parts of a PageControllerView2 when an animation ends, choosing by mode: 0 hides the
 * header, footer and menu views, any other value the options view. In either case a controller
 * whose displayMode is 0 is hidden itself, and only the non-zero mode also re-hides the system UI
 * on its root view.
 */
package group.deny.app.reader;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.evbetor.app.util.ToastUtil;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final PageControllerView2 target;

    public AnimatorEndListener(PageControllerView2 target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }


    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0: {
                target.headerView.setVisibility(View.GONE);
                target.footerView.setVisibility(View.GONE);
                target.menuView.setVisibility(View.GONE);
                if (target.displayMode == 0) {
                    target.setVisibility(View.GONE);
                }
                return;
            }

            default: {
                super.onAnimationEnd(animation);
                PageControllerView2 view = target;
                view.optionsView.setVisibility(View.GONE);
                if (view.displayMode == 0) {
                    view.setVisibility(View.GONE);
                    ToastUtil.hideSystemUi(view.getRootView());

                }
            }
        }

    }

}
