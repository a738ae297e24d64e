// Stand-in for Play Billing's BillingResult under the obfuscated name the code calls it by
// (a = response code); BillingResult below is the same thing under its readable name.
package com.android.billingclient.api;

public class e_2 {
    public final int a;
    public final String b;

    public e_2(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }
}
