package exposure

/** An item whose exposure TaggedHolder reports, known by its name. */
class ExposureItem(@JvmField val name: String)
