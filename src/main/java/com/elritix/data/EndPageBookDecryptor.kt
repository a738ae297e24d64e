/*
 * Decrypts each chapter's content in place in two stages, decryptBytes with the book's chapterKey
 * and chapter id, then decryptText, and returns the same model.
 */
package com.elritix.data

import cipher.ContentCipher
import com.elritix.data.network.model.EndPageBookModel

object EndPageBookDecryptor : (EndPageBookModel) -> EndPageBookModel {

    override fun invoke(endPageBook: EndPageBookModel): EndPageBookModel {
        endPageBook.chapter.forEach { m ->
            val encryptBytes = ContentCipher.decryptBytes(endPageBook.chapterKey, m.id, m.content)
            val encryptText = String(encryptBytes)
            m.content = ContentCipher.decryptText(encryptText)
        }
        return endPageBook
    }
}
