// Stand-in for AndroidX's LocalBroadcastManager, under the name the code calls it by; it hands on
// to the real one.
package n1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class b_2 {
    public final LocalBroadcastManager manager;

    private b_2(LocalBroadcastManager manager) { this.manager = manager; }

    /** getInstance */
    public static b_2 a(Context context) { return new b_2(LocalBroadcastManager.getInstance(context)); }

    /** registerReceiver */
    public void b(BroadcastReceiver receiver, IntentFilter filter) { manager.registerReceiver(receiver, filter); }

    /** unregisterReceiver */
    public void d(BroadcastReceiver receiver) { manager.unregisterReceiver(receiver); }

    /** sendBroadcast */
    public boolean c(Intent intent) { return manager.sendBroadcast(intent); }
}
