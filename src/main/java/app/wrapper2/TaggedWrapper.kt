/*
 * Holds a numeric mode in kind and one payload object in value, and each constructor fixes both to
 * suit one role. The methods cast value to the type their role expects and do not check kind
 * first, so calling a method on an instance built for another role fails with ClassCastException.
 * The roles include reading bytes from an InputStream, forwarding list updates, looking up view
 * models by key, sending sign-in or password-save requests, wrapping ContentInfo, and handling
 * crop, countdown, media-pick and install-referrer callbacks. Only accept and toString branch on
 * kind.
 */
package app.wrapper2

import credentials.f_2
import credentials.n_2
import credentials.o_2

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.view.ContentInfo
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.q3_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.core.util.Pools
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.ListUpdateCallback

import api.ApiService

import c7.j_2

import com.airbnb.epoxy.w_2
import com.android.billingclient.api.ProxyBillingActivityV2
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing.model.entity.impl.ImageMedia
import com.bilibili.boxing_impl.view.MediaItemLayout
import com.bumptech.glide.load.engine.s_2
import com.bumptech.glide.load.engine.executor.GlideExecutor
import java.io.EOFException
import com.bumptech.glide.util.pool.FactoryPools
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.account.phone.BindPhoneActivity
import com.dalnetec.chk.app.ui.accountcenter.userinfo.ImageUCopActivity
import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.facebook.internal.GamingAction
import com.facebook.internal.l0_2
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.internal.play_billing.r0
import com.google.android.gms.internal.play_billing.zzco
import com.google.common.reflect.x_2
import com.evbetor.app.widget.CountDownChronometer.OnCountDownListener as ChronometerListener
import com.evbetor.app.widget.CountDownChronometer
import com.elritix.common.network.NetworkClient
import com.yalantis.ucrop.callback.BitmapCropCallback

import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.TreeMap

import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KClass

import o8.i_2

import org.json.JSONException
import org.json.JSONObject

import app.database.query.l_2

import z2.g

/**
 * Multi-purpose holder: [kind] selects which role [value] plays for the implemented callbacks.
 */
open class TaggedWrapper : g, j_2<Any?, Any?>, ListUpdateCallback, ActivityResultCallback<ActivityResult>, FactoryPools.Factory<Any>,
    ChronometerListener, BitmapCropCallback, AdViewParentApi, InstallReferrerStateListener {

    /**
     * Mode code set by each constructor; accept treats 3 specially and toString treats 6
     * specially, and other methods ignore it.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Role payload; every method that uses it casts it without checking kind.
     */
    @JvmField
    var value: Any? = null

    /** Callers' names for [value]: BookStoreFragment reads target, BookQuickAdapter owner. */
    val target: Any? get() = value
    val owner: Any? get() = value

    /**
     * Only the request is kept, under the caller's kind; accept later casts it to
     * SavePasswordRequest when kind is 3, otherwise to BeginSignInRequest.
     */
    constructor(client: com.google.android.gms.common.api.e_2, request: AbstractSafeParcelable, kind: Int) {
        this.kind = kind
        value = request
    }

    /**
     * Nothing checks that value matches the kind given, so a mismatch shows up only when a method
     * casts value.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    // The Byte parameter only tells this constructor apart from the one taking the database.
    constructor(holder: l_2, marker: Byte) {
        kind = 15
        // Fails with ClassCastException at construction if holder.b is not a zzco.
        value = holder.b as zzco<*>
    }

    constructor(db: l_2) {
        kind = 12
        value = db
    }

    constructor(client: NetworkClient) {
        kind = 5
        // value holds the ApiService built by the client, not the client itself.
        value = client.create(ApiService::class.java)
    }

    constructor(glideBuilder: com.bumptech.glide.e_2) {
        kind = 17
        // The map is copied into a new HashMap before wrapping, so later changes to
        // glideBuilder.a_4 do not reach value, and value itself cannot be modified.
        value = Collections.unmodifiableMap(HashMap(glideBuilder.a_4))
    }

    constructor(parameters: Bundle?, action: String) {
        kind = 28
        // A null Bundle is replaced by an empty one, so the dialog call always receives
        // parameters.
        val params = parameters ?: Bundle()
        val rawValues = GamingAction.values().map { it.rawValue }
        // An action equal to a GamingAction raw value uses host "fb.gg" and path "/dialog/" plus
        // the action; any other action, say "share", gets path s_2.d() + "/dialog/share" on the
        // i_2.d() host.
        value = if (rawValues.contains(action)) {
            l0_2.b(String.format("%s", "fb.gg"), "/dialog/" + action, params)
        } else {
            l0_2.b(com.facebook.internal.i_2.d(), com.facebook.s_2.d() + "/dialog/" + action, params)
        }
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 10 gets the insertion-ordered map that addMigrations casts value to; every other
        // kind gets a HashSet, so addMigrations works only on kind 10 instances.
        value = when (kind) {
            10 -> LinkedHashMap<Any?, Any?>()
            else -> HashSet<Any?>()
        }
    }

    /**
     * Only the client is kept, because onInstallReferrerSetupFinished casts value back to
     * InstallReferrerClient.
     */
    constructor(s: InstallReferrerClient, callback: u9.b_2) {
        kind = 29
        value = s
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) : this(store, factory, j1.a_2.b)

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: j1.c_2) {
        kind = 8
        // get(KClass) later casts value to x_2 and asks it for the model.
        value = x_2(store, factory, defaultCreationExtras)
    }

    constructor(context: Context) {
        kind = 27
        value = com.facebook.appevents.j_2(context, null)
    }

    /**
     * The owner's own default creation extras are used when it offers them; otherwise the same
     * default as the two-argument store constructor applies.
     */
    constructor(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) : this(
        owner.viewModelStore,
        factory,
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else j1.a_2.b
    )

    constructor(view: TextView) {
        kind = 13
        value = c1.g(view)
    }

    constructor(info: ContentInfo) {
        // a, b, h, j and toString all read this ContentInfo.
        kind = 6
        value = info
    }

    fun a(): ClipData {
        return (value as ContentInfo).clip
    }

    /**
     * Both branches fill a parcel from the service in the same order, callback binder first and
     * then the request. They differ in the casts and two numbers: kind 3 uses 0 for the callback
     * and 2 for a0, and any other kind uses 1 and 1.
     */
    override fun accept(client: Any?, taskSource: Any?) {
        when (kind) {
            3 -> {
                val gmsClient = client as a8.m_2
                val source = taskSource as i_2
                val callback = a8.c_2(source, 0)
                val service: a8.a_2 = gmsClient.t() as n_2
                val request = value as SavePasswordRequest
                val parcel = service.W()
                parcel.writeStrongBinder(callback)
                a8.j_2.c(parcel, request)
                service.a0(parcel, 2)
            }
            else -> {
                val gmsClient = client as f_2
                val source = taskSource as i_2
                val callback = a8.c_2(source, 1)
                val service: a8.a_2 = gmsClient.t() as o_2
                val request = value as BeginSignInRequest
                val parcel = service.W()
                parcel.writeStrongBinder(callback)
                a8.j_2.c(parcel, request)
                service.a0(parcel, 1)
            }
        }
    }

    fun b(): Int {
        return (value as ContentInfo).flags
    }

    /**
     * The response code comes from r0.c on the result intent and goes to the activity's receiver
     * with the intent's extras, which are null when the intent is null. The activity finishes
     * whether or not a receiver is set.
     */
    override fun onActivityResult(result: ActivityResult) {
        val activity = this.value as ProxyBillingActivityV2
        val intent = result.data
        val responseCode = r0.c(intent, "ProxyBillingActivityV2").a
        val resultReceiver = activity.d
        if (resultReceiver != null) {
            resultReceiver.send(responseCode, intent?.extras)
        }
        val resultCode = result.resultCode
        activity.finish()
    }

    /**
     * Every call builds a new s_2 from the seven fields of the q3_2 in value, and each cast fails
     * if a field holds another type.
     */
    override fun create(): Any {
        val fields = value as q3_2
        return s_2(
            fields.a as GlideExecutor,
            fields.b as GlideExecutor,
            fields.c as GlideExecutor,
            fields.d as GlideExecutor,
            fields.e as com.bumptech.glide.load.engine.o_2,
            fields.f as com.bumptech.glide.load.engine.o_2,
            fields.g as Pools.Pool<*>
        )
    }

    @Suppress("UNCHECKED_CAST")
    fun addMigrations(vararg migrations: s1.a_2) {
        // Migrations are grouped by start value a, then stored by end value b in a TreeMap, so end
        // values stay sorted. A later migration with the same pair replaces the earlier one:
        // adding 1→2, 1→3 and another 1→2 leaves {1: {2: the last one, 3: ...}}.
        for (migration in migrations) {
            val start = migration.a
            val migrationsByStart = value as LinkedHashMap<Int, TreeMap<Int, s1.a_2>>
            // The inner map is created on first use of a start value, so callers never see a
            // missing group.
            val targetMap = migrationsByStart.getOrPut(start) { TreeMap() }
            val end = migration.b
            if (targetMap.containsKey(end)) {
                // evaluated but unused
                Objects.toString(targetMap[end])
                migration.toString()
            }
            targetMap[end] = migration
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> get(modelClass: Class<T>): T {
        return get(modelClass.kotlin) as T
    }

    /** The screens' name for [get]. */
    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T = get(modelClass)

    /**
     * Enables the chronometer again and restores the hint text from the BindPhoneActivity in
     * value.
     */
    override fun onFinish(chronometer: CountDownChronometer) {
        chronometer.isEnabled = true
        chronometer.text = (value as BindPhoneActivity).getString(R.string.bind_code_hint)
    }

    /**
     * Toggles the selection of an image item and ignores other media. lastState is the new checked
     * state, the inverse of media.d. With s at 9 and nine items already chosen, tapping an
     * unchecked image only shows the limit toast and changes nothing.
     */
    override fun g(baseMediaItemLayout: MediaItemLayout, media: BaseMedia) {
        if (media !is ImageMedia) {
            return
        }
        val lastState = !media.d
        val selectImpl = (value as a3.m_2)
        val medias = selectImpl.l.d

        when {
            lastState -> {
                if (medias.size >= selectImpl.s) {
                    val tip = selectImpl.getString(y2.g.boxing_too_many_picture_fmt, selectImpl.s)
                    Toast.makeText(selectImpl.activity, tip, Toast.LENGTH_SHORT).show()
                    return
                } else if (!medias.contains(media)) {
                    // An image not yet in the list is refused with a toast when media.c() returns
                    // true. An image that is already listed is not added again, but its state
                    // still flips.
                    if (media.c()) {
                        Toast.makeText(selectImpl.activity, y2.g.boxing_gif_too_big, Toast.LENGTH_SHORT)
                            .show()

                        return
                    }
                    medias.add(media)
                }
            }
            // Removal runs only when the list has at least one item; with an empty list the item
            // is still marked unchecked below.
            medias.size >= 1 -> {
                if (medias.contains(media)) {
                    medias.remove(media)
                }
            }
        }
        // Both paths end here: the media flag, the item view and V(medias) all get the new state.
        media.d = lastState
        baseMediaItemLayout.setChecked(lastState)
        selectImpl.V(medias)
    }

    /**
     * Big-endian: the first byte is the high byte, so bytes 0x01 then 0x02 give 258.
     */
    @Throws(IOException::class)
    fun getUInt16(): Int {
        val first = getUInt8().toInt()
        val second = getUInt8().toInt()

        return (first shl 8) or second
    }

    /**
     * Returns 0 to 255; end of stream throws EOFException instead of passing -1 back.
     */
    @Throws(IOException::class)
    fun getUInt8(): Short {
        val result = (value as InputStream).read()
        if (result == -1) {
            throw EOFException()
        }

        return result.toShort()
    }

    fun h(): ContentInfo {
        return value as ContentInfo
    }

    /**
     * Applies the same reset as onFinish, but only when the time reads 0; other ticks change
     * nothing.
     */
    override fun onTick(chronometer: CountDownChronometer) {
        if (chronometer.time == 0L) {
            chronometer.isEnabled = true
            chronometer.text = (value as BindPhoneActivity).getString(R.string.bind_code_hint)
        }
    }

    fun j(): Int {
        return (value as ContentInfo).source
    }

    /**
     * Local and anonymous classes have no qualified name and are rejected. Class a.b.MainVm maps
     * to the key "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.MainVm", so each class name
     * gets one slot in the store.
     */
    operator fun get(modelClass: KClass<*>): ViewModel {
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName"
        return (value as x_2).c(modelClass, key)
    }

    /**
     * Does nothing when c5.a_2.b(logger) is true; anything thrown while logging goes to c5.a_2.a
     * instead of reaching the caller.
     */
    fun logEvent(eventName: String?) {
        val logger = value as com.facebook.appevents.j_2
        if (!c5.a_2.b(logger)) {
            try {
                logger.d(null, eventName)
            } catch (e: Throwable) {
                c5.a_2.a(logger, e)
            }
        }
    }

    /**
     * Returns RESULT_OK with the output URI, the crop view's target aspect ratio and the image
     * size; the offsets are not passed back.
     */
    override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
        val activity = value as ImageUCopActivity
        val resultAspectRatio = activity.cropImageView.targetAspectRatio

        activity.setResult(
            Activity.RESULT_OK, Intent()
                .putExtra("com.yalantis.ucrop.OutputUri", resultUri)
                .putExtra("com.yalantis.ucrop.CropAspectRatio", resultAspectRatio)
                .putExtra("com.yalantis.ucrop.ImageWidth", imageWidth)
                .putExtra("com.yalantis.ucrop.ImageHeight", imageHeight)
        )
        activity.finish()
    }

    /**
     * The four ListUpdateCallback methods pass their arguments unchanged to the matching notify
     * methods on value.
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        (value as w_2).notifyItemRangeChanged(position, count, payload)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Passes the new configuration to the AdView held in value through its access$001 method.
        AdView.`access$001`(value as AdView, newConfig)
    }

    /**
     * Reports the error through the activity and closes it, the failure path that matches
     * onBitmapCropped.
     */
    override fun onCropFailure(t: Throwable) {
        val activity = value as ImageUCopActivity
        activity.setResultError(t)
        activity.finish()
    }

    override fun onInserted(position: Int, count: Int) {
        (value as w_2).notifyItemRangeInserted(position, count)
    }

    override fun onInstallReferrerServiceDisconnected() {}

    /**
     * Returns early when c5.a_2.b(this) is true; any other Throwable in the body goes to c5.a_2.a.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (c5.a_2.b(this)) {
            return
        }

        val referrerClient: InstallReferrerClient = value as InstallReferrerClient
        try {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    val response: ReferrerDetails
                    try {
                        response = referrerClient.installReferrer
                    } catch (e: RemoteException) {
                        return
                    }
                    val referrerUrl = response.installReferrer
                    // A plain substring test, so a referrer such as "utm_source=fbads" is stored
                    // as well.
                    if (referrerUrl != null && (referrerUrl.contains("fb") ||
                                referrerUrl.contains("facebook"))
                    ) {
                        com.facebook.s_2.a()
                            .getSharedPreferences(
                                "com.facebook.sdk.appEventPreferences",
                                Context.MODE_PRIVATE,
                            )
                            .edit()
                            .putString("install_referrer", referrerUrl)
                            .apply()
                    }
                    val prefs =
                        com.facebook.s_2.a()
                            .getSharedPreferences(
                                "com.facebook.sdk.appEventPreferences",
                                Context.MODE_PRIVATE)
                    // The updated flag is set after OK even when the referrer was not stored.
                    // FEATURE_NOT_SUPPORTED sets it too, and any other code leaves it as it was.
                    prefs.edit().putBoolean("is_referrer_updated", true).apply()
                }
                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                    com.facebook.s_2.a()
                        .getSharedPreferences(
                            "com.facebook.sdk.appEventPreferences",
                            Context.MODE_PRIVATE,
                        )
                        .edit()
                        .putBoolean("is_referrer_updated", true)
                        .apply()
            }
            // The connection is closed after every handled code, and exceptions from closing are
            // dropped.
            try {
                referrerClient.endConnection()
            } catch (e: Exception) {
                // Do nothing
            }
        } catch (th: Throwable) {
            c5.a_2.a(this, th)
        }
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        (value as w_2).notifyItemMoved(fromPosition, toPosition)
    }

    override fun onRemoved(position: Int, count: Int) {
        (value as w_2).notifyItemRangeRemoved(position, count)
    }

    @Throws(IOException::class)
    fun read(dest: ByteArray, len: Int): Int {
        var bytesRead = 0
        var current = 0
        // A single read may return fewer bytes than asked for, so the loop goes on until len bytes
        // arrive or the stream ends.
        while (bytesRead < len) {
            current = (value as InputStream).read(dest, bytesRead, len - bytesRead)
            if (current == -1) {
                break
            }
            bytesRead += current
        }

        // A short read returns the count. Asking for 10 with 4 left returns 4, and only the next
        // call throws; len 0 returns 0.
        if (bytesRead == 0 && current == -1) {
            throw EOFException()
        }

        return bytesRead
    }

    @Throws(IOException::class)
    fun skip(byteCount: Long): Long {
        if (byteCount < 0L) {
            return 0L
        }

        var bytesToSkip = byteCount
        // When skip makes no progress, reading one byte tells the end of the stream apart from a
        // stream that does not skip, and that byte counts as skipped.
        while (bytesToSkip > 0) {
            val stream = value as InputStream
            val current = stream.skip(bytesToSkip)
            if (current > 0) {
                bytesToSkip -= current
            } else if (stream.read() == -1) {
                break
            } else {
                bytesToSkip -= 1
            }
        }
        // Returns the bytes actually skipped: asking for 100 with 30 left gives 30.
        return byteCount - bytesToSkip
    }

    /**
     * Only kind 6 gets its own text; every other kind uses the default.
     */
    override fun toString(): String {
        return when (kind) {
            6 -> "ContentInfoCompat{" + (value as ContentInfo) + "}"
            else -> super.toString()
        }
    }

    companion object {
        @JvmField
        @Volatile
        var instance: TaggedWrapper? = null

        /**
         * A missing key gives an empty string instead of throwing JSONException.
         */
        @JvmStatic
        fun getStringOrEmpty(key: String, json: JSONObject): String {
            return try {
                json.getString(key)
            } catch (e: JSONException) {
                ""
            }
        }
    }
}
