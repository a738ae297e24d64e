// Stand-in for Firebase Messaging's notification analytics (b = log a notification open), under
// the obfuscated name the code calls it by: it records nothing.
package com.google.firebase.messaging;

import android.content.Intent;

public final class z_2 {
    private z_2() {
    }

    public static void b(Intent intent) {
    }
}
