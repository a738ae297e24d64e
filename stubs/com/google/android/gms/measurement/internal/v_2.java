// Stand-in for library helpers merged under one obfuscated measurement name, under the name the
// code calls them by: kind 12 reads a stream as UTF-8 text (Crashlytics' settings reader); the
// two-argument form is Glide's request-manager tree node of a fragment manager.
package com.google.android.gms.measurement.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class v_2 {
    public final int kind;
    public final Object owner;
    public final Object fragmentManager;

    public v_2(int kind) {
        this.kind = kind;
        this.owner = null;
        this.fragmentManager = null;
    }

    public v_2(Object owner, Object fragmentManager) {
        this.kind = 0;
        this.owner = owner;
        this.fragmentManager = fragmentManager;
    }

    /** The whole stream as UTF-8 text. */
    public String g(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
