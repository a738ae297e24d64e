// Stand-in for Google Sign-In's SignInHubActivity loader (it waits for the listed API clients to
// finish signing out), under the name the code calls it by. No client is ever listed here, so it
// loads nothing.
package support;

import android.content.Context;
import androidx.loader.content.AsyncTaskLoader;
import java.util.Set;

public class HubLoader extends AsyncTaskLoader<Void> {
    public final Set<Object> clients;

    public HubLoader(Context context, Set<Object> clients) {
        super(context);
        this.clients = clients;
    }

    @Override
    public Void loadInBackground() {
        return null;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }
}
