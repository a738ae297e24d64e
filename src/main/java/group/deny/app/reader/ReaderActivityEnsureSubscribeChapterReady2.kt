/*
 * Attaches the activity's current layout to the chapter of each reader page it receives.
 */
package group.deny.app.reader

internal class ReaderActivityEnsureSubscribeChapterReady2(
    private val activity: ReaderActivity
) : (ReaderPage) -> Unit {

    override fun invoke(page: ReaderPage) {
        val chapter = page.chapter
        chapter.attachLayout(activity.mLayout)
    }

}
