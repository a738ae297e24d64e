/*
 * Creates a banner ad manager for AdTaskBase by one of three routes. It can make a remote call on
 * an AdServiceProxy, or a local call on the xe_2 creator kept in the DeferredHolder's store.
 * Otherwise a fallback reports "banner" and yields an empty AdResultHolder. Both real routes take
 * the same size, unit id and request options.
 */
package app.ads.client;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.nh_2;
import com.google.android.gms.internal.ads.xe_2;

public final class BannerAdTask extends AdTaskBase {
    public final Context context;
    public final zzq adSize;
    public final String adUnitId;
    public final DeferredHolder factory;
    public final nh_2 requestOptions;

    public BannerAdTask(DeferredHolder deferredHolder, Context context, zzq adSize, String adUnitId, nh_2 requestOptions) {
        this.factory = deferredHolder;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.requestOptions = requestOptions;
    }

    /**
     * Sends the "banner" tag through sendNoAdsFallback and returns a new AdResultHolder, so the
     * caller still gets an object when no manager exists.
     */
    @Override // app.ads.client.AdTaskBase
    public final Object createFallback() {
        DeferredHolder.sendNoAdsFallback(this.context, "banner");
        return new AdResultHolder();
    }

    /**
     * Gives createBannerAdManager the Context inside a RemoteWrapper, along with the size, unit
     * id, options and the fixed 233702000.
     */
    @Override // app.ads.client.AdTaskBase
    public final Object createRemote(AdServiceProxy adServiceProxy) {
        remote.RemoteWrapper contextWrapper = new remote.RemoteWrapper(this.context);
        zzq adSize = this.adSize;
        return adServiceProxy.createBannerAdManager(contextWrapper, adSize, this.adUnitId, this.requestOptions, 233702000);
    }

    /**
     * The cast fails with ClassCastException if the holder's store is not an xe_2.
     */
    @Override // app.ads.client.AdTaskBase
    public final Object createLocal() {
        xe_2 creator = (xe_2) this.factory.store;
        Context context = this.context;
        zzq adSize = this.adSize;
        String adUnitId = this.adUnitId;
        // Its only difference from the app-open task's call is the final argument, 1 instead of 4.
        return creator.p(context, adSize, adUnitId, this.requestOptions, 1);
    }
}
