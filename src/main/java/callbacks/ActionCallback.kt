package callbacks

import android.view.View
import com.dalnetec.chk.app.ui.boutique.BoutiqueFragment
import com.sensor.app.analytics.ExposureEvent

/** Reports the boutique sections' book rows as they are shown; [kind] tags the call site. */
class ActionCallback(private val fragment: BoutiqueFragment, private val kind: Int) {
    fun onItemExposure(view: View, event: ExposureEvent) {
        fragment.saViewModel.trackExposure(view, "boutique", event)
    }
}
