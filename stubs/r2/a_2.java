// Stand-in for Boxing's BoxingManager (b = getInstance(), a = getBoxingConfig()).
package r2;

import com.bilibili.boxing.model.config.BoxingConfig;

public final class a_2 {
    public static final a_2 b = new a_2();

    public BoxingConfig a = new BoxingConfig();
}
