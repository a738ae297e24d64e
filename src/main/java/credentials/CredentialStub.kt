/*
 * Routes incoming Binder transactions by the mode fixed at construction. Codes above 0xFFFFFF go
 * first to Binder's own handling, and lower codes must carry this object's interface descriptor.
 * The rest of the parcel then goes to a subclass handler (modes 0 to 3) or to built-in decoding:
 * mode 5 reads an int result for a billing object, and mode 6 reads status and credential
 * parcelables for an identity callback. Any other mode defers wholly to Binder.
 */
package credentials

import android.os.BadParcelableException
import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.RemoteException

import com.android.billingclient.api.y_2
import com.google.android.gms.common.api.Status
import com.google.android.gms.identitycredentials.ClearRegistryResponse
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle
import com.google.android.gms.identitycredentials.PendingImportCredentialsHandle
import com.google.android.gms.identitycredentials.RegisterExportResponse
import com.google.android.gms.identitycredentials.RegistrationResponse
import com.google.android.gms.internal.measurement.v5_2
import com.google.android.gms.internal.play_billing.p4_2

import identity.IdentityCredentialCallback

import kotlin.reflect.v_2

import parcel.ParcelUtil

/**
 * mode selects the dispatch branch in onTransact and never changes; a mode of 4, or any value
 * above 6, falls to Binder's default handling.
 */
abstract class CredentialStub(val mode: Int) : Binder(), IInterface {
    /**
     * Attaching the descriptor makes queryLocalInterface return this object in-process and gives
     * interfaceDescriptor the value that enforceInterface checks against; the one-argument
     * constructor skips this step.
     */
    constructor(descriptor: String, mode: Int) : this(mode) {
        this.attachInterface(this, descriptor)
    }
    companion object {
        @JvmStatic
        fun checkFullyConsumed(parcel: Parcel) {
            val dataAvail = parcel.dataAvail()
            if (dataAvail > 0) {
                throw BadParcelableException(v5_2.k(dataAvail, "Parcel data not fully consumed, unread size: "))
            }
        }
    }
    override fun asBinder(): IBinder {
        return this
    }
    @Throws(RemoteException::class)
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        // z carries the handled flag in modes 1 and 5; the other modes return their result
        // directly.
        var z = false
        return when(mode) {
            0 -> {
                when {
                    // Codes above 0xFFFFFF are Binder's reserved system transactions; if Binder
                    // handles one, return at once, otherwise that code still reaches
                    // handleCallback without a descriptor check.
                    code > 0xFFFFFF -> if (super.onTransact(code, data, reply, flags)) return true
                    else -> data.enforceInterface(this.interfaceDescriptor)
                }
                handleCallback(code, data, reply)
            }
            1 -> {
                when {
                    code > 0xFFFFFF -> z = super.onTransact(code, data, reply, flags)
                    else -> data.enforceInterface(this.interfaceDescriptor)
                }
                // A system code that Binder handled is reported through z rather than an early
                // return, with the same outcome; note that handleSingle takes data before code.
                if (!z) handleSingle(data, code) else true
            }
            2 -> {
                when {
                    code > 0xFFFFFF -> if (super.onTransact(code, data, reply, flags)) return true
                    else -> data.enforceInterface(this.interfaceDescriptor)
                }
                handleRequest(code, data, reply)
            }
            3 -> {
                when {
                    code > 0xFFFFFF -> if (super.onTransact(code, data, reply, flags)) return true
                    else -> data.enforceInterface(this.interfaceDescriptor)
                }
                handleOther(code, data, reply)
            }
            5 -> {
                when {
                    code > 0xFFFFFF -> if (super.onTransact(code, data, reply, flags)) return true
                    else -> data.enforceInterface(this.interfaceDescriptor)
                }
                // The cast throws ClassCastException if a mode-5 subclass is not a y_2.
                val billing = this as y_2
                when(code) {
                    1 -> {
                        z = true
                        // Only code 1 is recognised; any other code leaves z false, so the
                        // transaction is reported as unhandled.
                        val result = data.readInt()
                        val dataAvail = data.dataAvail()
                        if (dataAvail > 0) {
                            throw BadParcelableException(v5_2.k(dataAvail, "Parcel data not fully consumed, unread size: "))
                        }
                        // Complete the pending future with the received value and release its references
                        val completer = billing.b
                        completer.d = true
                        val future = completer.b
                        if (future != null) {
                            val resolvable = future.b
                            // completer.d is already true even when there is no future; the
                            // references on the completer are cleared only when p4_2.f.F returns
                            // true for this result.
                            if (p4_2.f.F(resolvable, null, result)) {
                                p4_2.d(resolvable)
                                completer.a = null
                                completer.b = null
                                completer.c = null
                            }
                        }
                    }
                }
                z
            }
            6 -> {
                // regType records whether the transaction was handled: it is true if Binder
                // consumed a system code, or after code 1 succeeds.
                var regType = if (code > 0xFFFFFF)
                    super.onTransact(code, data, reply, flags)
                else {
                    data.enforceInterface(this.interfaceDescriptor)
                    false
                }
                if (!regType) {
                    val store = this as IdentityCredentialCallback
                    when(code) {
                        1 -> {
                            // Both parcelables are read in the order the sender wrote them, and
                            // checkFullyConsumed runs before anything is delivered, so a malformed
                            // parcel throws before it reaches store.completion.
                            val status = ParcelUtil.readParcelable(data, Status.CREATOR)
                            val handle = ParcelUtil.readParcelable(data, PendingGetCredentialHandle.CREATOR)
                            checkFullyConsumed(data)
                            v_2.i(status, handle, store.completion)
                            regType = true
                        }
                        2 -> {
                            val status = ParcelUtil.readParcelable(data, Status.CREATOR)
                            val response = ParcelUtil.readParcelable(data, RegistrationResponse.CREATOR)
                            checkFullyConsumed(data)
                            throw UnsupportedOperationException()
                        }
                        3 -> {
                            val status = ParcelUtil.readParcelable(data, Status.CREATOR)
                            val response = ParcelUtil.readParcelable(data, ClearRegistryResponse.CREATOR)
                            checkFullyConsumed(data)
                            throw UnsupportedOperationException()
                        }
                        4 -> {
                            val status = ParcelUtil.readParcelable(data, Status.CREATOR)
                            val handle = ParcelUtil.readParcelable(data, PendingImportCredentialsHandle.CREATOR)
                            checkFullyConsumed(data)
                            throw UnsupportedOperationException()
                        }
                        5 -> {
                            val status = ParcelUtil.readParcelable(data, Status.CREATOR)
                            val response = ParcelUtil.readParcelable(data, RegisterExportResponse.CREATOR)
                            checkFullyConsumed(data)
                            throw UnsupportedOperationException()
                        }
                    }
                }
                regType
            }
            else -> super.onTransact(code, data, reply, flags)
        }
    }
    abstract fun handleCallback(code: Int, data: Parcel, reply: Parcel?): Boolean
    abstract fun handleRequest(code: Int, data: Parcel, reply: Parcel?): Boolean
    abstract fun handleSingle(data: Parcel, code: Int): Boolean
    /**
     * Defaults to false, so a mode-3 subclass that does not override this reports every non-system
     * code as unhandled.
     */
    open fun handleOther(code: Int, data: Parcel, reply: Parcel?): Boolean { return false }
}
