package exposure

/**
 * Exposure state of one tracked list: [trackedIds] holds the identifiers already reported, so each
 * is reported at most once; [tag] names the list.
 */
class EventTracker(val tag: String?) {
    val trackedIds: MutableSet<String> = HashSet()
}
