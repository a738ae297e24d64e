// Stand-in for Material's CancelableFontCallback.ApplyFont: the typeface that finished loading.
package fonts

import android.graphics.Typeface

interface FontCallback {
    fun applyFont(tf: Typeface?)
}
