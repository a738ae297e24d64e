// Stand-in for MagicIndicator's BadgeRule, under the name the code uses: where a badge sits,
// relative to an anchor of the title, plus an offset in pixels.
package badge;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;

public class BadgeOffsetRule {
    private final BadgeAnchor mAnchor;
    private final int mOffset;

    public BadgeOffsetRule(BadgeAnchor anchor, int offset) {
        mAnchor = anchor;
        mOffset = offset;
    }

    public BadgeAnchor getAnchor() {
        return mAnchor;
    }

    public int getOffset() {
        return mOffset;
    }
}
