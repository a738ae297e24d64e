// Stand-in for Boxing's media-checked listener (BoxingMediaAdapter.OnMediaCheckedListener), under
// the name the code implements: g = onChecked(item layout, media).
package z2;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.view.MediaItemLayout;

public interface g {
    void g(MediaItemLayout layout, BaseMedia media);
}
