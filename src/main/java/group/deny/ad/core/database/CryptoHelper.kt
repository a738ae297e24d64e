package group.deny.ad.core.database

import android.content.Context
import android.provider.Settings
import android.util.Base64
import com.linecorp.android.security.encryption.EncryptionException
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts short strings (the stored LINE access token) with AES under a key made from [salt] and
 * the device id. The result is Base64 of a random 16-byte IV followed by the cipher text.
 */
class CryptoHelper(private val salt: String) {

    private fun key(context: Context): SecretKeySpec {
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val digest = MessageDigest.getInstance("SHA-256").digest((salt + deviceId).toByteArray())
        return SecretKeySpec(digest, "AES")
    }

    fun encrypt(context: Context, plain: String): String {
        val iv = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key(context), IvParameterSpec(iv))
        return Base64.encodeToString(iv + cipher.doFinal(plain.toByteArray()), Base64.NO_WRAP)
    }

    /** Throws EncryptionException when the text was not made by [encrypt] with this key. */
    fun decrypt(context: Context, encrypted: String): String {
        try {
            val bytes = Base64.decode(encrypted, Base64.NO_WRAP)
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, key(context), IvParameterSpec(bytes, 0, 16))
            return String(cipher.doFinal(bytes, 16, bytes.size - 16))
        } catch (e: Exception) {
            throw EncryptionException("Failed to decrypt: " + e.message)
        }
    }
}
