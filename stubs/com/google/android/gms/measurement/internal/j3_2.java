// Stand-in for a Google measurement upload handler, under the obfuscated name the code calls it
// by. Analytics are not sent here, so the answer is dropped.
package com.google.android.gms.measurement.internal;

import java.io.IOException;

public class j3_2 {
    /** Handles an upload's answer. */
    public void w(String source, int statusCode, IOException exception, byte[] data, Object callback) {}
}
