// Stand-in for Firebase Crashlytics' Settings (c = expires at), under the obfuscated name the code
// calls it by.
package com.google.firebase.crashlytics.internal.settings;

public class a_2 {
    public final long c;

    public a_2(long expiresAt) {
        this.c = expiresAt;
    }
}
