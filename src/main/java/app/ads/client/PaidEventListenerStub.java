/*
 * Binder stub for the IOnPaidEventListener descriptor. asInterface turns an IBinder into a
 * PaidEventListener, and O3 handles incoming transactions by their code. Locally, onPaidEvent
 * ignores events and isEnabled always returns true.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.internal.ads.d8_2;
import com.google.android.gms.internal.ads.e8_2;

public final class PaidEventListenerStub extends d8_2 implements PaidEventListener {
    public PaidEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    /**
     * Returns null for a null binder. It returns the local object when queryLocalInterface finds a
     * PaidEventListener in this process, and otherwise a PaidEventListenerProxy around the binder.
     */
    public static PaidEventListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        return queryLocalInterface instanceof PaidEventListener ? (PaidEventListener) queryLocalInterface : new PaidEventListenerProxy(iBinder);
    }

    @Override // app.ads.client.PaidEventListener
    public final void onPaidEvent(zzs event) {
    }

    @Override // app.ads.client.PaidEventListener
    public final boolean isEnabled() {
        return true;
    }

    /**
     * Code 2 replies with no exception and the int 1, matching isEnabled. Code 1 passes the
     * request parcel and zzs.CREATOR to e8_2.a, calls e8_2.b, then replies with no exception. Any
     * other code returns false.
     */
    @Override // com.google.android.gms.internal.ads.d8_2
    public final boolean O3(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            if (i != 2) {
                return false;
            }
            parcel2.writeNoException();
            ClassLoader classLoader = e8_2.a;
            parcel2.writeInt(1);
            return true;
        }
        zzs event = (zzs) e8_2.a(parcel, zzs.CREATOR);
        e8_2.b(parcel);
        parcel2.writeNoException();
        return true;
    }
}
