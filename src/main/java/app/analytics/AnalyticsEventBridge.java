/*
 * Bridges breadcrumb handler registration and event logging onto a shared owner object, and swaps
 * in a real breadcrumb source and a blocking logger once an analytics connection provider arrives.
 * registerHandler and onProviderAvailable both lock the owner, so a handler is never registered
 * halfway through a swap. logEvent simply forwards to whichever logger the owner holds at call
 * time.
 */
package app.analytics;

import android.os.Bundle;

import androidx.work.impl.model.e_2;

import app.database.query.BlockingEventLogger;

import breadcrumb.BreadcrumbSource;
import breadcrumb.PlaceholderBreadcrumbSource;

import com.google.android.gms.measurement.internal.y_2;
import com.google.firebase.crashlytics.internal.common.n_2;

import connector.AnalyticsConnection;
import connector.AnalyticsConnectionImpl;

import deferred.Provider2;
import deferred.ProviderCallback;

import events.EventBreadcrumbSource;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import logger.EventLogger;

import logging.ConnectorEventLogger;

import proxy.ExternalWebChromeClient;

public final class AnalyticsEventBridge implements BreadcrumbSource, EventLogger, ProviderCallback {

    public final ExternalWebChromeClient delegate;

    public AnalyticsEventBridge(ExternalWebChromeClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public void registerHandler(n_2 event) {
        ExternalWebChromeClient owner = delegate;
        // Locks the owner so that checking the source type and registering happen together with
        // respect to the swap in onProviderAvailable.
        synchronized (owner) {
            // Handlers given to the placeholder source are kept for the real one.
            if (owner.breadcrumbSource instanceof PlaceholderBreadcrumbSource) {
                ((ArrayList) owner.pendingHandlers).add(event);
            }
            ((BreadcrumbSource) owner.breadcrumbSource).registerHandler(event);
        }
    }

    @Override
    public void onProviderAvailable(Provider2 provider) {
        ExternalWebChromeClient owner = delegate;
        AnalyticsConnection connection = (AnalyticsConnection) provider.get();
        ConnectorEventLogger connectorLogger = new ConnectorEventLogger(connection, 16);
        e_2 listener = new e_2(15);
        AnalyticsConnectionImpl connectionImpl = (AnalyticsConnectionImpl) connection;
        y_2 handle = connectionImpl.registerListener("clx", listener);
        // Tries the "clx" name first and falls back to "crash" only when that returns null; if
        // both are null, nothing is replaced and the owner keeps its current source and logger.
        if ((handle == null ? connectionImpl.registerListener("crash", listener) : handle) != null) {
            EventBreadcrumbSource breadcrumbSource = new EventBreadcrumbSource(20, false);
            // The connector logger is wrapped with a millisecond time unit, and this wrapper
            // becomes the owner's logger.
            BlockingEventLogger blockingLogger = new BlockingEventLogger(connectorLogger, TimeUnit.MILLISECONDS);
            synchronized (owner) {
                // Handlers registered before the connection existed move to the new source.
                Iterator iterator = ((ArrayList) owner.pendingHandlers).iterator();
                while (iterator.hasNext()) {
                    breadcrumbSource.handler = (n_2) iterator.next();
                }
                // The listener is wired to the new source and logger inside the same lock that
                // installs them on the owner.
                listener.c = breadcrumbSource;
                listener.b = blockingLogger;
                owner.breadcrumbSource = breadcrumbSource;
                owner.eventLogger = blockingLogger;
            }
        }
    }

    /**
     * Before any provider has arrived, this reaches the owner's initial logger; after a successful
     * swap, it reaches the blocking logger.
     */
    @Override
    public void logEvent(Bundle bundle) {
        ((EventLogger) delegate.eventLogger).logEvent(bundle);
    }
}
