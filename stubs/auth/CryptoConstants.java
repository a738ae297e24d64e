// Stand-in for the LINE SDK's shared string cipher holder, under the name the code calls it by:
// DEFAULT is the cipher of its encrypted preferences.
package auth;

import group.deny.ad.core.database.CryptoHelper;

public final class CryptoConstants {
    public static final CryptoHelper DEFAULT = new CryptoHelper("com.linecorp.linesdk.sharedpreference.encryptionsalt");

    private CryptoConstants() {
    }
}
