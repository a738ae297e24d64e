package banner

import android.view.View

/** Told which book of a recommended row, or which operation of a banner, was tapped. */
interface OnBannerItemClickListener {
    fun onBookItemClick(adapter: View?, view: View?, position: Int)

    fun onActOperationClick(data: Any?)
}
