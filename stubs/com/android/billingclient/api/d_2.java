// Stand-in for Play Billing's BillingFlowParams (a = vr flag, b = obfuscated account id,
// c = subscription update params, d = product details params, e = sku details).
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzco;
import java.util.ArrayList;

public class d_2 {
    public boolean a;
    public String b;
    public Object c;
    public zzco<?> d;
    public ArrayList<?> e;
}
