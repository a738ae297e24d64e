// Stand-in for Play Billing's SkuDetailsResponseListener, under the obfuscated name the code calls
// it by.
package com.android.billingclient.api;

import java.util.ArrayList;

public interface p_2 {
    void a(e_2 billingResult, ArrayList<?> skuDetailsList);
}
