/*
 * Produces an app-open ad manager for AdTaskBase by one of three routes. The remote route calls an
 * AdServiceProxy, and the local route uses the creator held in the DeferredHolder. The fallback
 * reports "app_open" and yields an empty AdResultHolder. Every route reads the same final fields
 * set once in the constructor.
 */
package app.ads.client;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.nh_2;
import com.google.android.gms.internal.ads.xe_2;

public final class AppOpenAdTask extends AdTaskBase {
    public final Context context;
    public final zzq adSize;
    public final String adUnitId;
    public final DeferredHolder factory;
    public final nh_2 requestOptions;

    public AppOpenAdTask(DeferredHolder deferredHolder, Context context, zzq adSize, String adUnitId, nh_2 requestOptions) {
        this.factory = deferredHolder;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.requestOptions = requestOptions;
    }

    /**
     * Reports the "app_open" tag to sendNoAdsFallback, then returns a fresh AdResultHolder instead
     * of a manager.
     */
    @Override // app.ads.client.AdTaskBase
    public final Object createFallback() {
        DeferredHolder.sendNoAdsFallback(this.context, "app_open");
        return new AdResultHolder();
    }

    @Override // app.ads.client.AdTaskBase
    public final Object createRemote(AdServiceProxy adServiceProxy) {
        // The Context is not passed to the proxy directly but wrapped in a RemoteWrapper;
        // 233702000 is passed unchanged.
        remote.RemoteWrapper contextWrapper = new remote.RemoteWrapper(this.context);
        zzq adSize = this.adSize;
        return adServiceProxy.createAppOpenAdManager(contextWrapper, adSize, this.adUnitId, this.requestOptions, 233702000);
    }

    @Override // app.ads.client.AdTaskBase
    public final Object createLocal() {
        // Throws ClassCastException unless factory.store already holds an xe_2.
        xe_2 creator = (xe_2) this.factory.store;
        Context context = this.context;
        zzq adSize = this.adSize;
        String adUnitId = this.adUnitId;
        // This is the same call the banner task makes, except that its final argument is 4 here
        // instead of 1.
        return creator.p(context, adSize, adUnitId, this.requestOptions, 4);
    }
}
