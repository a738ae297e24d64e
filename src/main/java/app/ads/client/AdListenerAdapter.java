/*
 * Passes AdCallbackBase callbacks on to an optional listeners.AdEventListener, one to one, for
 * load, failure, impression, click, open, close and swipe-click events. Each forwarding method
 * reads the listener once and does nothing when it is null. The error-code and completion
 * callbacks are dropped and never reach the listener.
 */
package app.ads.client;

import com.google.android.gms.ads.internal.client.zze;

public final class AdListenerAdapter extends AdCallbackBase {
    /**
     * May be null, since every forwarding method checks it before the call; an adapter built with
     * null simply swallows all events.
     */
    public final listeners.AdEventListener listener;

    public AdListenerAdapter(listeners.AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Empty, so the integer error code is discarded.
     */
    @Override // app.ads.client.AdCallbackBase
    public final void onAdErrorCode(int i) {
    }

    /**
     * The listener receives only the result of error.S(). That call runs only when a listener is
     * set, so a null error then throws NullPointerException.
     */
    @Override // app.ads.client.AdCallbackBase
    public final void onAdFailedToLoad(zze error) {
        listeners.AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdFailedToLoad(error.S());
        }
    }

    @Override // app.ads.client.AdCallbackBase
    public final void onAdImpression() {
        listeners.AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override // app.ads.client.AdCallbackBase
    public final void onAdClicked() {
        listeners.AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /**
     * Empty, so completion is not forwarded.
     */
    @Override // app.ads.client.AdCallbackBase
    public final void onAdCompleted() {
    }

    @Override // app.ads.client.AdCallbackBase
    public final void onAdLoaded() {
        listeners.AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override // app.ads.client.AdCallbackBase
    public final void onAdClosed() {
        listeners.AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override // app.ads.client.AdCallbackBase
    public final void onAdOpened() {
        listeners.AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdOpened();
        }
    }

    @Override // app.ads.client.AdCallbackBase
    public final void onAdSwipeGestureClicked() {
        listeners.AdEventListener listener = this.listener;
        if (listener != null) {
            listener.onAdSwipeGestureClicked();
        }
    }
}
