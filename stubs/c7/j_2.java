// Stand-in for Google Play services' RemoteCall, under the obfuscated name the code calls it by.
package c7;

import android.os.RemoteException;

public interface j_2<A, T> {
    void accept(A client, T completion) throws RemoteException;
}
