// Stand-in for Boxing's BoxingViewFragment (the album and media picker), under the name the code
// calls it by: m = album adapter, l = media adapter, b = presenter, p = album title view,
// q = album popup, s = most pictures that may be picked, V(medias) = refresh the OK / preview
// buttons for the selection.
package a3;

import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.bilibili.boxing.model.entity.AlbumEntity;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.adapter.BoxingMediaAdapter;
import java.util.ArrayList;
import java.util.List;

public class m_2 extends q2.a_2 {
    public AlbumAdapter m;
    public BoxingMediaAdapter l = new BoxingMediaAdapter();
    public Presenter b;
    public TextView p;
    public PopupWindow q;
    public int s = 9;

    /** Boxing's BoxingAlbumAdapter: a = position of the chosen album, b = the albums. */
    public abstract static class AlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public int a;
        public List<AlbumEntity> b = new ArrayList<>();
    }

    /** Boxing's PickerContract.Presenter. */
    public interface Presenter {
        /** loadMedias(page, albumId) */
        void b(int page, String albumId);
    }

    /** Boxing enables its OK and preview buttons by the selection; this stand-in has no buttons. */
    public void V(List<BaseMedia> medias) {
    }
}
