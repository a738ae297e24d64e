/*
 * Receives binder transactions for the IResultReceiver interface and hands each result code and
 * optional Bundle to a wrapped ResultReceiver. The constructor registers this object under the
 * interface descriptor so that local callers get it directly. onTransact answers descriptor
 * queries, passes unknown codes to Binder, and unmarshals the payload for code 1.
 */
package ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverStub extends Binder implements IResultReceiver {
    public static final int defaultFlags = 0;
    public final ResultReceiver receiver;

    public ResultReceiverStub(ResultReceiver resultReceiver) {
        super();
        this.receiver = resultReceiver;
        attachInterface(this, IResultReceiver.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int transactionCode, Parcel parcel, Parcel parcelReply, int flags) throws RemoteException {
        String descriptor = IResultReceiver.DESCRIPTOR;
        // Codes 1 through 16777215 form Binder's user transaction range, so the caller's interface
        // token is checked before any data is read.
        if (transactionCode >= 1 && transactionCode <= 16777215) {
            parcel.enforceInterface(descriptor);
        }
        // 1598968902 is Binder's INTERFACE_TRANSACTION code; the reply carries the descriptor.
        if (transactionCode == 1598968902) {
            parcelReply.writeString(descriptor);
            return true;
        }
        if (transactionCode != 1) {
             return super.onTransact(transactionCode, parcel, parcelReply, flags);
        }

        int resultCode = parcel.readInt();
        Parcelable.Creator creator = Bundle.CREATOR;
        Bundle bundle;
        // A flag int comes before the Bundle; zero means no Bundle was written, so null is passed
        // on.
        int hasBundle = parcel.readInt();
        if (hasBundle != 0) {
            bundle = (Bundle) creator.createFromParcel(parcel);
        } else {
            bundle = null;
        }
        ResultReceiver receiver = this.receiver;
        // getClass() throws NullPointerException here, before b is called, if the stub was built
        // without a receiver.
        receiver.getClass();
        receiver.b(resultCode, bundle);
        return true;
    }
}
