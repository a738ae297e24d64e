package navigation

/** Marks an activity whose bottom navigation bar its pages may hide and show. */
interface OnNavigationViewControl
