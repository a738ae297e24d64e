// Stand-in for a registry key shaded in Google Mobile Ads (Tink), under the obfuscated name the
// code calls it by: a pair compared by value.
package com.google.android.gms.internal.ads;

import java.util.Objects;

public final class jo0 {
    private final Object first;
    private final Object second;

    public jo0(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof jo0 && Objects.equals(first, ((jo0) other).first) && Objects.equals(second, ((jo0) other).second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return first + "," + second;
    }
}
