package callback

/** Leads calls from a web page's bridge back to the fragment [owner]; [kind] names the owner's role. */
class FragmentCallback(val owner: Any, val kind: Int)
