package com.google.android.gms.measurement.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import group.deny.ad.admob.AdDelegateFragment
import group.deny.ad.admob.AdLoadCallbackListener

/**
 * App logic that R8 merged under a measurement name (also the type of a listener handle).
 */
open class y_2 @JvmOverloads constructor(val kind: Int = 0) {

    companion object {
        /** Shows the image at the position of the list (a picture viewer of the system). */
        @JvmStatic
        fun m(context: Context, urls: List<String>, position: Int) {
            val url = urls.getOrNull(position) ?: return
            val intent = Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse(url), "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                // No viewer: nothing to show.
            }
        }

        /** A new AdDelegateFragment that reports to the listeners. */
        @JvmStatic
        fun h(listeners: ArrayList<AdLoadCallbackListener>): AdDelegateFragment =
            AdDelegateFragment().also { it.listeners.addAll(listeners) }
    }
}
