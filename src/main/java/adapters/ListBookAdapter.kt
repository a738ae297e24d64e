package adapters

import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.sensor.app.analytics.ExposureEvent

/**
 * A store block of book rows that keeps the exposure event of each row it shows, so a click on a
 * row can be tracked with that row's event.
 */
abstract class ListBookAdapter : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<ExposureEvent>()
}
