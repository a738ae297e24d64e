// Stand-in for Google Analytics for Firebase's measurement SDK, under the obfuscated name the code
// calls it by (e = registered listener pairs, i = the measurement service, f = queue work). There is
// no measurement service here, so queued work is dropped.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class c1_2 {
    public interface Service {
        void registerOnMeasurementEventListener(a1_2 listener) throws RemoteException;
    }

    public final List<Object> e = new ArrayList<>();
    public Service i;

    public void f(Object work) {
    }
}
