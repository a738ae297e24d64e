// Stand-in for Boxing's media helper, under the name the code calls it by: a(all, selected) marks
// each media of all as selected when a selected media has the same path.
package x2;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import java.util.List;

public final class b_2 {
    private b_2() {}

    public static void a(List all, List selected) {
        if (all == null || selected == null) {
            return;
        }
        for (Object item : all) {
            if (!(item instanceof ImageMedia)) {
                continue;
            }
            ImageMedia media = (ImageMedia) item;
            media.d = false;
            for (Object chosen : selected) {
                if (chosen instanceof BaseMedia && media.b != null && media.b.equals(((BaseMedia) chosen).b)) {
                    media.d = true;
                    break;
                }
            }
        }
    }
}
