package androidx.appcompat.app

import android.os.Handler
import android.os.Looper

/**
 * The main-thread Handler of the reader's gesture detector (its copy of GestureDetectorCompat),
 * under the name the shrinker gave it. [owner] is the detector, [kind] the merged variant.
 */
class i_2(@JvmField val owner: Any, @JvmField val kind: Int) : Handler(Looper.getMainLooper())
