// Stand-in for the LINE SDK's response parser interface (g = parse a response body), under the
// obfuscated name the code calls it by.
package com.linecorp.linesdk.internal.nwclient.core;

import java.io.InputStream;

public interface b_2 {
    Object g(InputStream in);
}
