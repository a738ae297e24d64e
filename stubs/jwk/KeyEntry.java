// Stand-in for the LINE SDK's JWK (one key of a JSON Web Key Set), under the name the code calls it
// by: keyId = kid, curve = crv, x and y = the URL-safe Base64 coordinates.
package jwk;

public class KeyEntry {
    public final String keyId;
    public final String curve;
    public final String x;
    public final String y;

    public KeyEntry(String keyId, String curve, String x, String y) {
        this.keyId = keyId;
        this.curve = curve;
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "KeyEntry{keyId=" + keyId + ", curve=" + curve + "}";
    }
}
