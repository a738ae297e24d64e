package listener

/** Told when a banner shows or hides: its type, act id, pop position and whether it is visible. */
typealias BannerVisibleChangeListener = (String, String, String, Boolean) -> Unit
