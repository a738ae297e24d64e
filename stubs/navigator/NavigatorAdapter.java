// Stand-in for MagicIndicator's CommonNavigatorAdapter, under the name and member names the code
// uses: tab count, one title view per tab and the indicator.
package navigator;

import android.content.Context;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public abstract class NavigatorAdapter {
    public abstract int tabCount();

    public abstract TabTitleView createTitleView(Context context, int index);

    public abstract LinePagerIndicator createIndicator(Context context);
}
