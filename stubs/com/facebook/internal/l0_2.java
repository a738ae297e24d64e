// Stand-in for the Facebook SDK's Utility (d = sdkInitialize, b = build a dialog URI, p = the
// cached "me" graph request, v = hash, x = auto app link set up, N = run off the UI thread).
package com.facebook.internal;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import com.facebook.s_2;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class l0_2 {
    private l0_2() {
    }

    public static void d(Context context) {
        s_2.h = context.getApplicationContext();
    }

    public static Uri b(String authority, String path, Bundle parameters) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(authority).path(path);
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                Object value = parameters.get(key);
                if (value instanceof String) {
                    builder.appendQueryParameter(key, (String) value);
                }
            }
        }
        return builder.build();
    }

    /** The graph "me" request: the stand-in SDK sends no requests. */
    public static void p(Object callback, String accessToken) {
    }

    public static String v(String algorithm, byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static boolean x() {
        return false;
    }

    public static void N(Runnable runnable) {
        s_2.c().execute(runnable);
    }
}
