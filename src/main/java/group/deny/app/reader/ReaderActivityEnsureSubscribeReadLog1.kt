/*
 * Filter that keeps only read logs whose chapter id is greater than zero.
 */
package group.deny.app.reader

import oe.ReadLog

internal object ReaderActivityEnsureSubscribeReadLog1 : (ReadLog) -> Boolean {

    override fun invoke(it: ReadLog): Boolean = it.chapterId > 0

}
