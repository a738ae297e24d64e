// Stand-in for MagicIndicator's BadgePagerTitleView (not served): a title view with a badge view
// placed by two BadgeOffsetRules; with auto-cancel the badge goes when the tab is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import badge.BadgeOffsetRule;
import navigator.TabTitleView;

/**
 * Stacks the title view full size with the badge on top, then after each layout moves the badge to
 * its anchor plus offset. Unlike MagicIndicator's class, it gives no content bounds of its own and
 * passes on only selection changes, not scroll enter and leave.
 */
public class BadgePagerTitleView extends FrameLayout implements TabTitleView {
    private TabTitleView mInnerPagerTitleView;
    private View mBadgeView;
    private boolean mAutoCancelBadge = true;
    private BadgeOffsetRule mXBadgeRule;
    private BadgeOffsetRule mYBadgeRule;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public void setInnerPagerTitleView(TabTitleView innerPagerTitleView) {
        if (mInnerPagerTitleView == innerPagerTitleView) {
            return;
        }
        mInnerPagerTitleView = innerPagerTitleView;
        rebuild();
    }

    public TabTitleView getInnerPagerTitleView() {
        return mInnerPagerTitleView;
    }

    public View getBadgeView() {
        return mBadgeView;
    }

    public void setBadgeView(View badgeView) {
        if (mBadgeView == badgeView) {
            return;
        }
        mBadgeView = badgeView;
        rebuild();
    }

    public void setXBadgeRule(BadgeOffsetRule rule) {
        mXBadgeRule = rule;
        requestLayout();
    }

    public void setYBadgeRule(BadgeOffsetRule rule) {
        mYBadgeRule = rule;
        requestLayout();
    }

    public boolean isAutoCancelBadge() {
        return mAutoCancelBadge;
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        mAutoCancelBadge = autoCancelBadge;
    }

    private void rebuild() {
        removeAllViews();
        if (mInnerPagerTitleView instanceof View) {
            addView((View) mInnerPagerTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mBadgeView != null) {
            addView(mBadgeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mBadgeView == null || !(mInnerPagerTitleView instanceof View)) {
            return;
        }
        View inner = (View) mInnerPagerTitleView;
        int x = mBadgeView.getLeft();
        int y = mBadgeView.getTop();
        if (mXBadgeRule != null) {
            x = anchorOf(mXBadgeRule.getAnchor(), inner) + mXBadgeRule.getOffset();
        }
        if (mYBadgeRule != null) {
            y = anchorOf(mYBadgeRule.getAnchor(), inner) + mYBadgeRule.getOffset();
        }
        mBadgeView.offsetLeftAndRight(x - mBadgeView.getLeft());
        mBadgeView.offsetTopAndBottom(y - mBadgeView.getTop());
    }

    /** The title's own edges stand for its content edges. */
    private static int anchorOf(BadgeAnchor anchor, View inner) {
        switch (anchor) {
            case LEFT: case CONTENT_LEFT: return inner.getLeft();
            case RIGHT: case CONTENT_RIGHT: return inner.getRight();
            case TOP: case CONTENT_TOP: return inner.getTop();
            case BOTTOM: case CONTENT_BOTTOM: return inner.getBottom();
            case CENTER_X: return (inner.getLeft() + inner.getRight()) / 2;
            default: return (inner.getTop() + inner.getBottom()) / 2;
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onSelected(index, totalCount);
        }
        if (mAutoCancelBadge) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onDeselected(index, totalCount);
        }
    }
}
