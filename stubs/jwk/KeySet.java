// Stand-in for the LINE SDK's JWK set, under the name the code calls it by.
package jwk;

import java.util.List;

public class KeySet {
    public final List<KeyEntry> keys;

    public KeySet(List<KeyEntry> keys) {
        this.keys = keys;
    }
}
