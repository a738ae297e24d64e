// Stand-in for MagicIndicator's CommonNavigator (not served): a row of tab titles from a
// NavigatorAdapter with its line indicator, following the pager's selected page.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import navigator.NavigatorAdapter;
import navigator.TabTitleView;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private NavigatorAdapter mAdapter;
    private LinearLayout mTitleContainer;
    private LinePagerIndicator mIndicator;
    private int mSelected;
    private int mScrollState;

    public CommonNavigator(Context context) {
        super(context);
    }

    public NavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(NavigatorAdapter adapter) {
        mAdapter = adapter;
        build();
    }

    public int getScrollState() {
        return mScrollState;
    }

    private void build() {
        removeAllViews();
        mTitleContainer = null;
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        Context context = getContext();
        // Unlike the library's CommonNavigator, nothing here scrolls this view to keep the
        // selected tab in sight; the row moves only by touch.
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.setHorizontalScrollBarEnabled(false);
        FrameLayout content = new FrameLayout(context);
        mIndicator = mAdapter.createIndicator(context);
        if (mIndicator != null) {
            content.addView(mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mTitleContainer = new LinearLayout(context);
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = mAdapter.tabCount();
        for (int i = 0; i < count; i++) {
            TabTitleView title = mAdapter.createTitleView(context, i);
            if (title instanceof View) {
                mTitleContainer.addView((View) title, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        content.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        scroll.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        select(mSelected);
    }

    private void select(int position) {
        mSelected = position;
        if (mTitleContainer == null) {
            return;
        }
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mTitleContainer.getChildAt(i);
            if (child instanceof TabTitleView) {
                if (i == position) {
                    ((TabTitleView) child).onSelected(i, count);
                } else {
                    ((TabTitleView) child).onDeselected(i, count);
                }
            }
        }
        moveIndicator(position, 0f);
    }

    private void moveIndicator(int position, float offset) {
        if (mIndicator == null || mTitleContainer == null || position < 0 || position >= mTitleContainer.getChildCount()) {
            return;
        }
        View tab = mTitleContainer.getChildAt(position);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (offset > 0f && position + 1 < mTitleContainer.getChildCount()) {
            View next = mTitleContainer.getChildAt(position + 1);
            left += (next.getLeft() - left) * offset;
            right += (next.getRight() - right) * offset;
        }
        mIndicator.moveTo(left, right);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        moveIndicator(mSelected, 0f);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Unlike the library, title views get no calls while a page is dragged; only the indicator
        // slides, and titles change state on onPageSelected.
        moveIndicator(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }
}
