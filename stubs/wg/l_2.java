// Stand-in for the Facebook SDK's codeless index request builder, under the obfuscated name the
// code calls it by. The stand-in SDK makes no requests, so there is none to build.
package wg;

import com.facebook.AccessToken;

public final class l_2 {
    private l_2() {}

    /** The index request for the view tree (none). */
    public static Object b(String index, AccessToken token, String applicationId) { return null; }
}
