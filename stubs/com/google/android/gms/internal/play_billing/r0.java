// Stand-in for Play Billing's BillingHelper (c = getBillingResultFromIntent): with no Play Store
// behind it, a result intent carries no answer, so it reads as an error.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

public final class r0 {
    private r0() {
    }

    public static BillingResult c(Intent intent, String tag) {
        if (intent == null || intent.getExtras() == null) {
            return new BillingResult(BillingClient.BillingResponseCode.ERROR, "No result from the billing flow.");
        }
        return new BillingResult(intent.getIntExtra("RESPONSE_CODE", BillingClient.BillingResponseCode.ERROR), "");
    }
}
