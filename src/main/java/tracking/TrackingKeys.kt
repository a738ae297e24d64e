package tracking

/** Event names sent through EventTracker.track. */
object TrackingKeys {
    const val FIREBASE_ACCOUNT_CENTER_KEY = "account_center"
}
