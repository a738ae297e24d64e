// Stand-in for Firebase's datatransport component registrar (a, b, c = its TransportFactory
// factories): there is no transport, so none is made.
package com.google.firebase.datatransport;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static Object a(Object container) {
        return null;
    }

    public static Object b(Object container) {
        return null;
    }

    public static Object c(Object container) {
        return null;
    }
}
