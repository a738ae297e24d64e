// Stand-in for Play Billing's shaded ImmutableList (zzk = copyOf, zzl = of()).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;

public class zzco<E> extends ArrayList<E> {
    private zzco(Collection<? extends E> items) {
        super(items);
    }

    public static <E> zzco<E> zzk(Collection<? extends E> items) {
        return new zzco<>(items);
    }

    public static <E> zzco<E> zzl() {
        return new zzco<>(new ArrayList<E>());
    }
}
