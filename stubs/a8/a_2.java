// Stand-in for Google Play services' base service proxy (BaseProxy: W = obtain a parcel with the
// interface token, a0 = transact), under the obfuscated name the code calls it by.
package a8;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 {
    public final IBinder a;
    public final String b;

    public a_2(IBinder remote, String descriptor) {
        this.a = remote;
        this.b = descriptor;
    }

    /** obtainAndWriteInterfaceToken */
    public Parcel W() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(b);
        return parcel;
    }

    /** transactOneway */
    public void a0(Parcel parcel, int code) throws RemoteException {
        try {
            if (a != null) a.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
        } finally {
            parcel.recycle();
        }
    }
}
