/*
 * Decrypts a chapter's content with ChapterCipher, keyed by the constructor's book id and the
 * chapter's own id, and returns a copy holding the UTF-8 text.
 */
package com.elritix.data.network

import com.elritix.data.network.model.ChapterDetailModel
import crypto.ChapterCipher
import kotlin.text.Charsets

// Replaces the chapter content with its decrypted text.
internal class ChapterDetailMapper(private val bookId: Int) :
    Function1<ChapterDetailModel, ChapterDetailModel> {
    override fun invoke(it: ChapterDetailModel): ChapterDetailModel {
        return it.copy(
            content = String(ChapterCipher.decrypt(bookId, it.id, it.content), Charsets.UTF_8)
        )
    }
}
