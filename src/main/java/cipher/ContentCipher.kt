package cipher

import crypto.ChapterCipher
import java.util.Base64

/**
 * The scheme of the end-page preview chapters: the content is ChapterCipher's XOR scheme keyed by
 * "chapterKey:id" over a text that is itself the Base64 of the UTF-8 chapter text.
 */
object ContentCipher {

    @JvmStatic
    fun decryptBytes(key: String, id: Int, content: String): ByteArray =
        ChapterCipher.xor(Base64.getMimeDecoder().decode(content), "$key:$id")

    @JvmStatic
    fun decryptText(s: String): String = String(Base64.getMimeDecoder().decode(s.trim()), Charsets.UTF_8)

    /** The content the server sends for [text] of chapter [id] under [key]. */
    @JvmStatic
    fun encrypt(key: String, id: Int, text: String): String {
        val inner = Base64.getEncoder().encodeToString(text.toByteArray(Charsets.UTF_8))
        return Base64.getEncoder().encodeToString(ChapterCipher.xor(inner.toByteArray(Charsets.UTF_8), "$key:$id"))
    }
}
