// Stand-in for a Google measurement network-request callback interface, under the obfuscated name
// the code implements.
package com.google.android.gms.measurement.internal;

import java.io.IOException;
import java.util.Map;

public interface p0_2 {
    /** The request's answer: source, status code, error, body and headers. */
    void a(String source, int statusCode, IOException exception, byte[] data, Map map);
}
