// Stand-in for Boxing's BoxingViewFragment, the media picker grid, under the name the code casts
// to: l = the media adapter, s = the most media that can be picked, V(medias) = refresh the
// OK / preview buttons for the selection.
package a3;

import androidx.fragment.app.Fragment;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.adapter.BoxingMediaAdapter;
import java.util.List;

public class m_2 extends Fragment {
    public BoxingMediaAdapter l = new BoxingMediaAdapter();
    public int s = 9;

    /** Boxing enables its OK and preview buttons by the selection; this stand-in has no buttons. */
    public void V(List<BaseMedia> medias) {
    }
}
