// Stand-in for the Facebook SDK's access-token refresh info (d = grant type, f = graph path),
// under the obfuscated name the code calls it by.
package com.facebook;

public interface g {
    String d();

    String f();
}
