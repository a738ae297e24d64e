/*
 * Decrypts the chapter nested in a ChapterDetailNewModel using the constructor's book id and that
 * chapter's id, then builds a new outer model around the copied chapter.
 */
package com.elritix.data.network

import com.elritix.data.network.model.ChapterDetailNewModel
import crypto.ChapterCipher
import kotlin.text.Charsets

// Replaces the content of the contained chapter with its decrypted text.
internal class ChapterDetailNewMapper(private val bookId: Int) :
    Function1<ChapterDetailNewModel, ChapterDetailNewModel> {
    override fun invoke(it: ChapterDetailNewModel): ChapterDetailNewModel {
        val chapter = it.chapter
        val model = chapter.copy(
            content = String(ChapterCipher.decrypt(bookId, chapter.id, chapter.content), Charsets.UTF_8)
        )
        return it.copy(chapter = model)
    }
}
