// Stand-in for Boxing's picker fragment (BoxingViewFragment): its album popup and list, the title
// that names the album shown, and the presenter that loads an album's media.
package picker

import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bilibili.boxing.model.entity.AlbumEntity

open class PickerFragment : Fragment() {
    var albumAdapter: AlbumAdapter? = null
    lateinit var presenter: Presenter
    lateinit var titleView: TextView
    var albumPopup: PopupWindow? = null

    open class AlbumAdapter {
        var selectedIndex = 0
        val albums: MutableList<AlbumEntity> = mutableListOf()

        open fun notifyDataSetChanged() {}
    }

    interface Presenter {
        fun loadMedias(page: Int, bucketId: String?)
    }
}
