// Stand-in for Google Play services' Scope (an OAuth scope by its URI).
package com.google.android.gms.common.api;

public final class Scope {
    private final int version;
    private final String uri;

    public Scope(int version, String uri) {
        this.version = version;
        this.uri = uri;
    }

    public Scope(String uri) {
        this(1, uri);
    }

    public String getScopeUri() {
        return uri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Scope && uri.equals(((Scope) other).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
