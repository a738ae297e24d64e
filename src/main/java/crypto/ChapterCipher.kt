package crypto

import java.security.MessageDigest
import java.util.Base64

/**
 * The chapter-text scheme of the app's backend: the content is the Base64 of the UTF-8 text
 * XORed with a key stream made from a key (here "bookId:chapterId"). Block n of the stream is
 * SHA-256 of "key:n". The same XOR encodes and decodes.
 */
object ChapterCipher {

    /** The text bytes of [content] sent for [chapterId] of [bookId]; null content gives none. */
    @JvmStatic
    fun decrypt(bookId: Int, chapterId: Int, content: String?): ByteArray =
        xor(Base64.getMimeDecoder().decode(content.orEmpty()), "$bookId:$chapterId")

    /** The content the server sends for [text] of [chapterId] of [bookId]. */
    @JvmStatic
    fun encrypt(bookId: Int, chapterId: Int, text: String): String =
        Base64.getEncoder().encodeToString(xor(text.toByteArray(Charsets.UTF_8), "$bookId:$chapterId"))

    @JvmStatic
    fun xor(data: ByteArray, key: String): ByteArray {
        val out = ByteArray(data.size)
        var block = ByteArray(0)
        for (i in data.indices) {
            if (i % 32 == 0) {
                block = MessageDigest.getInstance("SHA-256").digest("$key:${i / 32}".toByteArray(Charsets.UTF_8))
            }
            out[i] = (data[i].toInt() xor block[i % 32].toInt()).toByte()
        }
        return out
    }
}
