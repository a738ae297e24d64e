// Stand-in for the LINE SDK's EncryptionException (a failed decryption of the stored token).
package com.linecorp.android.security.encryption;

public class EncryptionException extends RuntimeException {
    public EncryptionException(String message) {
        super(message);
    }
}
