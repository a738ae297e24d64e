/*
 * Rebuilds the page with its position, offset, mode and refresh flag unchanged, swapping in a copy
 * of its chapter that carries the activity's current book name in place of the original.
 */
package group.deny.app.reader

internal class ReaderActivityEnsureSubscribeChapterReady1(
    private val activity: ReaderActivity
) : (ReaderPage) -> ReaderPage {

    override fun invoke(it: ReaderPage): ReaderPage {
        val chapter = it.chapter
        val bookName = activity.mBookName

        return ReaderPage(
            it.position,
            it.offset,
            it.mode,
            it.isRefresh,
            ReaderChapter(
                chapter.chapterId,
                chapter.title,
                chapter.subtitle,
                chapter.isLocked,
                chapter.pages,
                bookName
            ),
        )
    }
}
