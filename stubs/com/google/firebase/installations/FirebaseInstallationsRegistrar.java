// Stand-in for Firebase Installations' component registrar (a = its factory): no installation id
// is made here.
package com.google.firebase.installations;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    public static Object a(Object container) {
        return null;
    }
}
