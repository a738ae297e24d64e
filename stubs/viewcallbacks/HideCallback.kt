// Stand-in for the callback told when a view has been hidden (merged into appset.h).
package viewcallbacks

interface HideCallback {
    fun onHidden(code: Int)
}
