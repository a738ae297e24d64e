package callback

/** Leads calls from a web page's bridge back to the fragment [owner]; [kind] names the owner's role. */
class FragmentCallback(val owner: Any, val kind: Int) {
    /** The [owner], by the name the posted tasks read it. */
    val value: Any get() = owner
}
