/*
 * Keeps an ActOperationBannerView's current page, indicator and auto-scroll in step with the
 * user's scrolling. When scrolling settles, focus is cleared and the first visible adapter
 * position becomes the current position, the indicator is redrawn for it, and auto-scroll restarts
 * with the banner's delay. When a drag begins, focus is requested and, in state 1, pending handler
 * work is dropped.
 */
package app.banner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.s1_2;

import com.dalnetec.chk.app.ui.widget.ActOperationBannerView;

public final class ActOperationBannerScrollListener extends s1_2 {
    public final ActOperationBannerView banner;

    public ActOperationBannerScrollListener(ActOperationBannerView banner) {
        this.banner = banner;
    }

    @Override
    public final void a(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 滚动停止后，校正位置到当前可见的图片
            banner.recyclerView.clearFocus();
            // The recycler must use a LinearLayoutManager or this cast throws. With nothing
            // visible, findFirstVisibleItemPosition yields NO_POSITION (-1), which is stored and
            // passed on unchanged.
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisible = lm.findFirstVisibleItemPosition();
            int pos = firstVisible;
            banner.currentPosition = pos;
            ActOperationBannerView.updateIndicator(banner,pos);
            banner.startAutoScroll(banner.autoScrollDelay);
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            banner.recyclerView.requestFocus();
            // Only in state 1 does a drag switch to state 2 and clear every pending callback and
            // message on the banner's handler (a null token matches all). In any other state the
            // handler is left alone.
            if (banner.state == 1) {
                banner.state = 2;
                banner.handler.removeCallbacksAndMessages(null);
            }
        }
    }
}
