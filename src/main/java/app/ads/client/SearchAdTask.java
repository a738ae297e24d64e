/*
 * Creates a search ad manager for AdTaskBase by one of three routes. It can call a remote
 * AdServiceProxy, call the xe_2 creator in the DeferredHolder, or fall back by reporting "search"
 * and returning an empty AdResultHolder. Unlike the banner and app-open tasks, it carries no
 * request options.
 */
package app.ads.client;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.xe_2;

public final class SearchAdTask extends AdTaskBase {
    public final Context context;
    public final zzq adSize;
    public final String adUnitId;
    public final DeferredHolder factory;

    public SearchAdTask(DeferredHolder deferredHolder, Context context, zzq adSize, String adUnitId) {
        this.factory = deferredHolder;
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
    }

    @Override // app.ads.client.AdTaskBase
    public final Object createFallback() {
        DeferredHolder.sendNoAdsFallback(this.context, "search");
        return new AdResultHolder();
    }

    /**
     * The remote call takes no options argument; the Context goes in a RemoteWrapper alongside the
     * size, unit id and 233702000.
     */
    @Override // app.ads.client.AdTaskBase
    public final Object createRemote(AdServiceProxy adServiceProxy) {
        remote.RemoteWrapper contextWrapper = new remote.RemoteWrapper(this.context);
        zzq adSize = this.adSize;
        return adServiceProxy.createSearchAdManager(contextWrapper, adSize, this.adUnitId, 233702000);
    }

    /**
     * Passes null where the other tasks pass their options, and 3 as the final argument. The cast
     * throws ClassCastException if the store holds another type.
     */
    @Override // app.ads.client.AdTaskBase
    public final Object createLocal() {
        return ((xe_2) this.factory.store).p(this.context, this.adSize, this.adUnitId, null, 3);
    }
}
