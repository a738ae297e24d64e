package group.deny.app.reader

/** Told by a [ReaderController] about the reader it drives (no events are raised yet). */
interface ReaderListener
