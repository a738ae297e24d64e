package anim

/**
 * How a page turn moves the pages.
 */
abstract class PageAnimation(protected val size: () -> Int) {

    /** The distance a page travels to leave the screen. */
    fun j(): Int = size()
}

/** The page slides sideways. */
class SlideAnimation(width: () -> Int) : PageAnimation(width)

/** The page scrolls up and down. */
class VerticalScrollAnimation(height: () -> Int) : PageAnimation(height)
