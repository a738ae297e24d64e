// Stand-in for the client settings (context, storage, cache) that a merged library's provider builds.
package config;

import android.content.Context;

import storage.Storage;

public final class ClientConfig {
    public final Context context;
    public final Storage storage;
    public final Cache cache;

    public ClientConfig(Context context, Storage storage, Cache cache) {
        this.context = context;
        this.storage = storage;
        this.cache = cache;
    }
}
