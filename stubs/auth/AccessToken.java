// Stand-in for the LINE SDK's stored access token (InternalAccessToken), under the name the code
// calls it by.
package auth;

public final class AccessToken {
    public final String accessToken;
    public final long expiresInMillis;
    public final long issuedClientTimeMillis;
    public final String refreshToken;

    public AccessToken(String accessToken, long expiresInMillis, long issuedClientTimeMillis, String refreshToken) {
        this.accessToken = accessToken;
        this.expiresInMillis = expiresInMillis;
        this.issuedClientTimeMillis = issuedClientTimeMillis;
        this.refreshToken = refreshToken;
    }
}
