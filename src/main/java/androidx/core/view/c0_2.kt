package androidx.core.view

import android.view.View

/** A small view holder that the shrinker folded under this name (kind, view); WelfareFragment builds one per recommended book view. */
class c0_2(@JvmField val kind: Int, @JvmField val view: View)
