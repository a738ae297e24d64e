/*
 * Keeps a BannerView's current position, indicator and auto-scroll in line with scrolling by the
 * user. On reaching the idle state it records the first visible adapter position, refreshes the
 * indicator and restarts auto-scroll with the view's delay. When a drag starts in state 1, it
 * moves the view to state 2 and empties its handler queue.
 */
package app.banner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.s1_2;

import com.dalnetec.chk.app.ui.widget.BannerView;

public final class BannerViewScrollListener extends s1_2 {
    public final BannerView bannerView;

    public BannerViewScrollListener(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public final void a(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 滚动停止后，校正位置到当前可见的图片
            LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
            int visibleItem = lm.findFirstVisibleItemPosition();
            bannerView.currentPosition = visibleItem;
            BannerView.updateIndicator(bannerView,visibleItem);
            bannerView.startAutoScroll(bannerView.autoScrollDelay);
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // 用户开始拖动，暂停自动滚动
            if (bannerView.state == 1) {
                bannerView.state = 2;
                bannerView.handler.removeCallbacksAndMessages(null);
            }
        }
    }
}
