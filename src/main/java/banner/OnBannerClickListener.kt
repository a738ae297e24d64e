package banner

/** Told which item of a banner was tapped. Hosts that only carry context keep the no-op. */
interface OnBannerClickListener {
    fun onBannerClick(item: Any?) {}
}
