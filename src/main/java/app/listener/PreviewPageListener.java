package app.listener;

import androidx.viewpager.widget.ViewPager;

import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.setting.feedback.submit.boxing.BoxingPreViewActivity;

/**
 * On each page of the preview: the title shows the 1-based position, and the page's media becomes
 * the current one for the select menu. kind only tells the call sites apart.
 */
public final class PreviewPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final BoxingPreViewActivity activity;
    public final int kind;

    public PreviewPageListener(BoxingPreViewActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        if (activity.toolbar == null || position >= activity.allMedia.size()) {
            return;
        }
        // In edit mode the album's total counts, otherwise the passed selection.
        int total = activity.editMode ? activity.totalCount : activity.allMedia.size();
        activity.toolbar.setTitle(activity.getString(R.string.boxing_image_preview_title_fmt, String.valueOf(position + 1), String.valueOf(total)));
        activity.currentMedia = (ImageMedia) activity.allMedia.get(position);
        activity.invalidateOptionsMenu();
    }
}
