package group.deny.h5

/**
 * The H5 page config the reader's web view is showing, once one is loaded.
 */
object H5Store {
    var pageConfig: H5Manager.H5Config? = null
}
