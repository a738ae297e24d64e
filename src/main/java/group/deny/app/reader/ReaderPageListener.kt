package group.deny.app.reader

/**
 * The page view's link back to the reader screen, for menu taps and chapter ends.
 */
class ReaderPageListener(val activity: ReaderActivity)
