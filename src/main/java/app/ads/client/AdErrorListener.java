/*
 * Binder interface that receives an ad error as a zze through onAdError.
 */
package app.ads.client;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdErrorListener extends IInterface {
    void onAdError(zze error);
}
