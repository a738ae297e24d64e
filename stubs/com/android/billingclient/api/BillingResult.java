// Stand-in for Play Billing's BillingResult (Play Billing is not served).
package com.android.billingclient.api;

public class BillingResult extends e_2 {
    public BillingResult(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }
}
