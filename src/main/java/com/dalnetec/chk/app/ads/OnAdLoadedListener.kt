package com.dalnetec.chk.app.ads

/**
 * Implementers must handle both outcomes, and each call names the ad by its position.
 */
interface OnAdLoadedListener {
    /**
     * Callback that is used to be notified of a successful ad load.
     *
     * @param position ad position
     */
    fun onAdLoaded(position: String)

    /**
     * Callback that is used to be notified of a failed ad load.
     *
     * @param position ad position
     */
    fun onAdLoadFailed(position: String)
}
