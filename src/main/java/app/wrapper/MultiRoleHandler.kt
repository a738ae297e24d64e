/*
 * Bundles many unrelated callback roles into one object: the constructor used sets `kind` and
 * fills `target`, and each interface method casts `target` to the type that role needs. Among the
 * callbacks, only `accept` branches on `kind` (13 versus any other value). The other callbacks
 * assume the instance was built with a matching target, so calling one on an instance built for
 * another role fails at its cast. Control always enters from a framework or library callback. The
 * handler then forwards the call to the held object, a Binder service, a Handler, a Loader or a
 * JWT key lookup.
 */
package app.wrapper

import android.content.ClipDescription
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.view.View

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.MenuItemHoverListener
import android.view.MenuItem
import androidx.core.view.ViewCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.room.d0_2

import com.bumptech.glide.load.DataSource
import com.dalnetec.chk.app.EvbetorApp
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.auth.blockstore.restorecredential.ClearRestoreCredentialRequest
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions
import com.google.android.gms.internal.fido.s0_2
import com.google.android.gms.internal.fido.t0_2
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureData
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureListener
import com.elritix.common.network.NetworkClient
import com.elritix.data.comment.database.AppDatabase

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat
import actions.DeferredAction
import analytics.AnalyticsConnection
import analytics.AnalyticsLogger
import api.ClientApi
import app.holder.TaggedHolder
import binder.ParcelHelper
import androidx.loader.app.LoaderManager
import client.ServiceClient
import androidx.core.view.inputmethod.InputContentInfoCompat
import credentials.CredentialClient
import org.spongycastle.jce.ECNamedCurveTable
import org.spongycastle.jce.spec.ECNamedCurveSpec
import org.spongycastle.pqc.crypto.xmss.XMSSUtil
import events.EventReceiver
import exposure.EventTracker
import inject.Provider
import jwk.KeyEntry
import jwk.KeySet
import jwk.ProviderConfig
import jwks.KeySetLoader
import androidx.loader.content.Loader
import restore.RestoreCallback
import restore.RestoreClient
import restore.RestoreService
import restore.RestoreServiceProxy
import result.Outcome
import support.HubLoader
import tasks.SuccessListener
import tasks.TaskImpl
import o8.i_2
import android.graphics.Bitmap
import com.bumptech.glide.request.transition.BitmapTransitionFactory
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory

import io.jsonwebtoken.Claims
import io.jsonwebtoken.JwsHeader
import io.jsonwebtoken.SignatureAlgorithm
import io.jsonwebtoken.SigningKeyResolver

import java.math.BigInteger
import java.security.Key
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.interfaces.ECPublicKey
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import java.security.spec.InvalidKeySpecException
import java.util.Collections
import java.util.Objects

/**
 * One class serves as menu hover listener, task and event callback, insets listener, Glide
 * transition factory, loader callbacks, injection provider, JWT signing key resolver and exposure
 * listener; which of these work depends on what `target` holds.
 */
open class MultiRoleHandler : MenuItemHoverListener, SuccessListener, OnApplyWindowInsetsListener, TransitionFactory<Bitmap>, EventReceiver, c7.j_2<Any?, Any?>, LoaderManager.LoaderCallbacks<Void>, Provider, SigningKeyResolver, SAExposureListener {

    /**
     * Role code fixed at construction: 13 for the FIDO options constructor, 7 for the database, 6
     * for the public keys and 2 for content info; the other constructors take it from the caller.
     */
    @JvmField
    val kind: Int

    /**
     * Public and mutable, so reassigning it changes what every later callback reaches; it stays
     * null after the (kind, flag) constructor.
     */
    @JvmField
    var target: Any? = null

    /** The held object (the comment database for the app-built holder) as the like-state provider reads it. */
    val instance: Any? get() = target

    /**
     * Leaves target null and ignores flag, so any callback that casts target fails on an instance
     * built this way.
     */
    constructor(kind: Int, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * The client is not used; kind 13 makes accept parcel these options in its first branch.
     */
    constructor(@Suppress("UNUSED_PARAMETER") client: CredentialClient?, options: PublicKeyCredentialCreationOptions?) {
        kind = 13
        this.target = options
    }

    // Opens the comment database named after the app's package.
    constructor(context: EvbetorApp) {
        kind = 7
        // The file name is the package name plus ".comment.db", e.g. package com.example gives
        // com.example.comment.db.
        val builder = d0_2.b(context, context.packageName + ".comment.db", AppDatabase::class.java)
        // Room then permits queries on the main thread, so users of this database may block the UI
        // thread.
        builder.allowMainThreadQueries()
        this.target = builder.build() as AppDatabase
    }

    // Validates the public keys against the expected count and length before packing them.
    constructor(params: androidx.collection.h, keys: Array<ByteArray?>) {
        kind = 6
        // Every key is null-checked before any size check, so a null anywhere throws
        // NullPointerException even when the count is also wrong.
        for (key in keys) {
            if (key == null) {
                throw NullPointerException("publicKey byte array == null")
            }
        }
        // The number of keys must equal params.c exactly, and each key's length must equal
        // params.a.
        if (keys.size != params.c) {
            throw IllegalArgumentException("wrong publicKey size")
        }
        for (key in keys) {
            if (key!!.size != params.a) {
                throw IllegalArgumentException("wrong publicKey format")
            }
        }
        this.target = XMSSUtil.cloneArray(keys)
    }

    constructor(client: NetworkClient, kind: Int) {
        this.kind = kind
        // Kind 18 stores a ClientApi created from the client; any other kind stores the client
        // itself.
        when (kind) {
            18 -> this.target = client.create(ClientApi::class.java) as ClientApi
            else -> this.target = client
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 5 holds a new TaskImpl; any other kind holds the platform provider object of the
        // anonymous provider below.
        when (kind) {
            5 -> this.target = TaskImpl()
            // AccessibilityNodeProviderCompat picks the API 26 or older platform provider itself; its
            // impls are private, so this public subclass hands the calls on to this handler.
            else -> this.target = object : AccessibilityNodeProviderCompat() {
                // These defaults return null or false, so a subclass must override them to expose
                // any virtual view.
                override fun createAccessibilityNodeInfo(virtualViewId: Int) = obtainHandler(virtualViewId)
                override fun findFocus(focus: Int) = obtainAlternate(focus)
                override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?) = handleActivityResult(virtualViewId, action, arguments)
            }.provider
        }
    }

    constructor(uri: Uri?, description: ClipDescription?, linkUri: Uri?) {
        kind = 2
        // Below API 25 the data is kept in MultiHolder instead of PlatformContentInfo.
        // InputContentInfoCompat makes that choice itself; its impls are private.
        this.target = InputContentInfoCompat(uri!!, description!!, linkUri)
    }

    /**
     * Default reports no node for any virtual view id.
     */
    open fun obtainHandler(id: Int): AccessibilityNodeInfoCompat? = null

    open fun obtainAlternate(id: Int): AccessibilityNodeInfoCompat? = null

    /**
     * Despite its name, it receives performAction's virtual view id, action and arguments; false
     * tells the caller the action was not handled.
     */
    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Bundle?): Boolean = false

    /**
     * Route calls to the right Google API by `kind`.
     */
    override fun accept(arg0: Any?, arg1: Any?) {
        // Kind 13 sends the stored FIDO creation options as transaction 1; every other kind sends
        // the stored ClearRestoreCredentialRequest as transaction 4. Both write the interface
        // token first, then the arguments in the order the service reads them.
        when (kind) {
            13 -> {
                val client: ServiceClient = arg0 as s0_2
                val completion = arg1 as i_2
                val bridge = com.google.android.gms.internal.appset.f_2(completion, 1)
                val svc = client.getService() as t0_2
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken(svc.b)
                com.google.android.gms.internal.fido.g.a
                parcel.writeStrongBinder(bridge)
                val opts: Parcelable = target as PublicKeyCredentialCreationOptions
                // The 1 marks a present Parcelable ahead of its fields, as AIDL-generated code
                // expects.
                parcel.writeInt(1)
                opts.writeToParcel(parcel, 0)
                val reply = Parcel.obtain()
                try {
                    // Synchronous call (flags 0); readException rethrows any exception the service
                    // wrote into the reply.
                    svc.a.transact(1, parcel, reply, 0)
                    reply.readException()
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    parcel.recycle()
                    reply.recycle()
                }
            }
            else -> {
                val client: ServiceClient = arg0 as RestoreClient
                val completion = arg1 as i_2
                val request = target as ClearRestoreCredentialRequest
                val bridge = RestoreCallback(completion)
                val svc = client.getService() as RestoreService as RestoreServiceProxy
                val parcel = Parcel.obtain()
                parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.restorecredential.internal.IRestoreCredentialService")
                ParcelHelper.flag
                parcel.writeInt(1)
                request.writeToParcel(parcel, 0)
                // Here the callback binder follows the request, the reverse of the kind 13 order,
                // because the service reads fields in the order written.
                parcel.writeStrongBinder(bridge)
                val reply = Parcel.obtain()
                try {
                    svc.remote.transact(4, parcel, reply, 0)
                    reply.readException()
                } finally {
                    parcel.recycle()
                    reply.recycle()
                }
            }
        }
    }

    override fun build(source: DataSource?, flag: Boolean): Transition<Bitmap> {
        // Glide's BitmapTransitionFactory builds the TaggedHolder's drawable transition and wraps it
        // so that it runs on the bitmap drawn as a drawable (its wrapper class is private).
        return BitmapTransitionFactory(target as TaggedHolder).build(source, flag)
    }

    override fun onItemHoverExit(token: MenuBuilder, extra: MenuItem) {
        val handler = (target as SubmenuPopup).hoverHandler
        // Removes only messages posted with this menu as their token, which is how
        // onItemHoverEnter posts its delayed action.
        handler.removeCallbacksAndMessages(token)
    }

    override fun didExposure(view: View, exposureData: SAExposureData) {
        val tracker = target as EventTracker
        // After this, shouldExposure returns false for the same identifier, so each identifier is
        // reported once per tracker.
        tracker.trackedIds.add(exposureData.identifier)
        val tag = tracker.tag
        Objects.toString(exposureData.properties)
    }

    override fun onEvent(bundle: Bundle?) {
        ((target as AnalyticsConnection) as AnalyticsLogger).logEvent("clx", "_ae", bundle)
    }

    /**
     * Looks up the header's key id in the loaded key set and decodes that entry as an EC public key.
     */
    fun resolveEcPublicKey(signatureHeader: JwsHeader<*>): ECPublicKey? {
        val src = target as KeySetLoader
        // A failed config lookup becomes a failed Outcome with the same status and cause, and no
        // fetch is made.
        val cached = src.cached()
        val outcome: Outcome
        if (!cached.isSuccess()) {
            outcome = Outcome.failure(cached.status, cached.cause)
        } else {
            val uri = Uri.parse((cached.getValue() as ProviderConfig).keysUrl)
            val headers = Collections.emptyMap<Any, Any>()
            val params = Collections.emptyMap<Any, Any>()
            val parser = KeySetLoader.PARSER
            // Fetches the key set from the config's keysUrl with no headers or params on every
            // call; nothing here caches the result.
            outcome = src.http.fetch(uri, headers, params, parser)
            if (!outcome.isSuccess()) {
                outcome.toString()
            }
        }
        var key: ECPublicKey? = null
        // Any failure, whether from the config or from the fetch, yields null rather than an
        // exception.
        if (!outcome.isSuccess()) {
            return null
        }
        val keySet = outcome.getValue() as KeySet
        val keyId = signatureHeader.keyId
        var entry: KeyEntry? = null
        // The first entry whose key id equals the header's wins; TextUtils.equals treats two nulls
        // as equal, so a header without a kid matches an entry without one.
        for (candidate in keySet.keys) {
            if (TextUtils.equals((candidate as KeyEntry).keyId, keyId)) {
                entry = candidate
                break
            }
        }
        if (entry == null) {
            return null
        }
        val algorithm = signatureHeader.algorithm
        // A non-EC algorithm such as RS256 throws instead of returning null, so the JWT parser
        // sees a security error rather than a missing key.
        if (!SignatureAlgorithm.forName(algorithm).isEllipticCurve) {
            throw io.jsonwebtoken.security.SecurityException("Unsupported signature algorithm '$algorithm'")
        }
        val curveName = entry.curve
        // Flag 8 is Base64.URL_SAFE, matching base64url JWK coordinates; BigInteger(1, …) reads
        // the bytes as unsigned, so a leading 0x80 byte still gives a positive value.
        val x = BigInteger(1, Base64.decode(entry.x, 8))
        val y = BigInteger(1, Base64.decode(entry.y, 8))
        try {
            val factory = KeyFactory.getInstance("EC")
            val point = ECPoint(x, y)
            val curveParams = ECNamedCurveTable.getParameterSpec(curveName)
            val spec = ECNamedCurveSpec(curveName, curveParams.curve, curveParams.g, curveParams.n)
            key = factory.generatePublic(ECPublicKeySpec(point, spec)) as ECPublicKey
        } catch (e: NoSuchAlgorithmException) {
            entry.toString()
        } catch (e: InvalidKeySpecException) {
            entry.toString()
        }
        return key
    }

    /**
     * Supplies the package name of the held context.
     */
    override fun get(): Any {
        // The context comes from inside the TaggedHolder; a null package name throws instead of
        // being returned.
        val packageName: String? = ((target as TaggedHolder).target as Context).packageName
        if (packageName == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return packageName
    }

    /**
     * Keeps the toolbar's insets when it fits system windows and relayouts on change.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val toolbar = target as CollapsingToolbarLayout
        // Insets are stored only when the toolbar fits system windows; otherwise null is stored.
        // Layout is requested only when the stored insets change.
        // The stored insets (lastInsets) are package-private in material; the toolbar's own insets
        // listener stores them and relayouts as above and returns the consumed insets, so the
        // insets are dispatched to it.
        return ViewCompat.dispatchApplyWindowInsets(toolbar, insets)
    }

    /**
     * Schedules the hover action for the menu shown after the one of `token`, 200 ms from now.
     */
    override fun onItemHoverEnter(token: MenuBuilder, extra: MenuItem) {
        val parent = target as SubmenuPopup
        val handler = parent.hoverHandler
        // Clears every pending hover action, not only this menu's, so only the latest hover can
        // fire.
        handler.removeCallbacksAndMessages(null)
        val shown = parent.shownMenus
        val size = shown.size
        var index = 0
        // Identity search for the shown menu whose menu is token; with shown = [A, B, C] and token
        // being B's menu, index ends at 1.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (token === (shown[index] as ShownMenu).menu) {
                break
            }
            index++
        }
        // A token that is not among the shown menus schedules nothing.
        if (index == -1) {
            return
        }
        index++
        val next = if (index < shown.size) shown[index] as ShownMenu else null
        val action = DeferredAction(this, next, extra, token, 15, false)
        val time = SystemClock.uptimeMillis() + 200L
        // Using token as the message token lets onItemHoverExit cancel exactly this action; the
        // uptime clock excludes deep sleep.
        parent.hoverHandler.postAtTime(action, token, time)
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Void> {
        val activity = target as SignInHubActivity
        val clients = com.google.android.gms.common.api.h.a
        synchronized(clients) {}
        // The loader gets the activity held in target and the object read into clients.
        return HubLoader(activity, clients)
    }

    override fun onLoadFinished(loader: Loader<Void>, data: Void?) {
        data as Void?
        val activity = target as SignInHubActivity
        // Sets the activity's result from its own fields d and e and closes it; the loader data
        // carries nothing.
        activity.setResult(activity.d, activity.e)
        activity.finish()
    }

    /**
     * No state is kept from the loader, so a reset needs no cleanup here.
     */
    override fun onLoaderReset(loader: Loader<Void>) {}

    override fun onSuccess(result: Any?) {
        result as Void?
        ((target as TaggedHolder).target as i_2).b(null)
    }

    /**
     * Both overloads ignore the claims or payload and resolve the key from the header alone.
     */
    override fun resolveSigningKey(headerAuth: JwsHeader<*>, strength: Claims?): Key? = resolveEcPublicKey(headerAuth)

    override fun resolveSigningKey(body: JwsHeader<*>, content: String?): Key? = resolveEcPublicKey(body)

    override fun shouldExposure(view: View, exposureData: SAExposureData): Boolean {
        val identifier: String = exposureData.identifier
        // True only for identifiers didExposure has not yet recorded, so a view keeps qualifying
        // until its first reported exposure.
        return !(target as EventTracker).trackedIds.contains(identifier)
    }
}
