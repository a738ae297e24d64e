// Stand-in for the LINE SDK's Scope, under the name the code calls it by: only the two scopes the
// code asks for.
package tb;

public final class j_2 {
    /** Scope.PROFILE */
    public static final j_2 c = new j_2("profile");
    /** Scope.OPEN_ID_CONNECT */
    public static final j_2 d = new j_2("openid");

    public final String code;

    private j_2(String code) { this.code = code; }

    @Override public String toString() { return code; }
}
