// Stand-in for the LINE SDK's OpenID discovery document, under the name the code calls it by:
// keysUrl is its jwks_uri.
package jwk;

public class ProviderConfig {
    public final String keysUrl;

    public ProviderConfig(String keysUrl) {
        this.keysUrl = keysUrl;
    }
}
