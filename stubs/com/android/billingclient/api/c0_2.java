// Stand-in for Play Billing's null check over the ProductDetailsParams list.
package com.android.billingclient.api;

import java.util.function.Consumer;

public class c0_2 implements Consumer<Object> {
    @Override
    public void accept(Object params) {
        if (params == null) {
            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
        }
    }
}
