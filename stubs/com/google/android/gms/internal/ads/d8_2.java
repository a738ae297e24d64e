// Stand-in for Google Mobile Ads' binder stub base (O3 = handle a transaction).
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Enforces the interface token, then routes codes up to 0xFFFFFF to O3, others to Binder.
 */
public abstract class d8_2 extends Binder implements IInterface {
    protected d8_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 0xFFFFFF) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return O3(code, data, reply);
    }

    public abstract boolean O3(int code, Parcel data, Parcel reply) throws RemoteException;
}
