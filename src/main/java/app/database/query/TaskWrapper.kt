/*
 * Lets one object serve many callback, factory and theme interfaces by keeping a kind code and a
 * single target that each method casts to the type it needs. Each constructor sets kind, and
 * target is either left null, kept from an argument, or built: an androidx.room database, a
 * main-looper Handler or security provider, a VariantHolder, or a ContentInfo.Builder. accept and
 * trackItemClick choose their branch by kind, while most other methods rely on target already
 * having the right type and throw ClassCastException otherwise. For kind 7, the setters d, e and
 * setExtras fill the builder before build turns it into a ContentInfoCompat.
 */
package app.database.query

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContentInfo
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResult
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.activity.result.ActivityResultCallback
import com.bumptech.glide.util.pool.FactoryPools
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.room.d0_2
import com.android.billingclient.api.ProxyBillingActivityV2
import com.bilibili.boxing.model.entity.AlbumEntity
import com.dalnetec.chk.app.EvbetorApp
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.account.phone.ChangePassActivity
import com.dalnetec.chk.app.ui.boutique.BoutiqueFragment
import com.dalnetec.chk.app.ui.search.SearchHintFragment
import com.facebook.f0_2
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.auth.api.identity.GetSignInIntentRequest
import com.google.android.gms.internal.ads.mk0
import com.google.android.gms.internal.play_billing.r0
import com.google.android.gms.internal.play_billing.zzco
import com.google.common.util.concurrent.m0_2
import com.evbetor.app.widget.CountDownChronometer
import com.evbetor.app.widget.CountDownChronometer.OnCountDownListener as CountDownListener
import com.sensor.app.analytics.AnalyticsItem
import com.elritix.data.search.database.AppDataBase
import com.elritix.data.useraction.VariantHolder
import group.deny.reader.config.ReaderTheme
import java.io.Serializable
import java.lang.reflect.InvocationTargetException
import java.security.Security
import java.util.concurrent.CountDownLatch
import org.spongycastle.jce.provider.BouncyCastleProvider
import com.sensor.app.analytics.ExposureEvent

class TaskWrapper : OnApplyWindowInsetsListener, z2.b_2, o8.b_2<Any?>, c7.j_2<Any?, Any?>, androidx.core.view.c_2,
    androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback, qf.h<Any?, Any?>, ReaderTheme, ci.a_2,
    ActivityResultCallback<Any?>, FactoryPools.Factory<Any>, CountDownListener, mk0 {
    /**
     * accept gives 5 its own branch, trackItemClick gives 24 its own, and the Int constructor
     * gives 18 its own; the remaining methods ignore kind.
     */
    @JvmField
    val kind: Int
    /**
     * Can change after construction: getDrawable caches into it when null, and setProductDetails
     * replaces it.
     */
    @JvmField
    var target: Any? = null

    /** The held object under the name the search hint screen reads it by. */
    val value: Any? get() = target
    /**
     * Volatile and shared by all instances, so kind-18 instances that find no SC provider reuse
     * the one already created.
     */
    companion object {
        @JvmField
        @Volatile
        var provider_: BouncyCastleProvider? = null
    }

    constructor(kind :Int, flag :Boolean) {
        this.kind = kind
    }

    constructor(target :Any? , kind :Int) {
        this.kind = kind
        this.target = target
    }


    /**
     * The first argument is dropped; the non-5 branch of accept later reads the stored
     * GetSignInIntentRequest.
     */
    constructor(target :a8.d_2?, apiOptions: GetSignInIntentRequest) {
        this.kind = 6
        this.target = apiOptions
    }

    /**
     * The file is named from the package, for example x.y.search.db for package x.y. Main-thread
     * queries are allowed, so calls made from the UI thread are not rejected.
     */
    constructor(app :EvbetorApp) {
        this.kind = 13
        val builder = d0_2.b(app, "${app.packageName}.search.db", AppDataBase::class.java)
        builder.allowMainThreadQueries()
        this.target = builder.build() as AppDataBase
    }

    constructor(factory :com.facebook.appevents.j_2){
        this.kind=27
        this.target=factory
    }

    constructor(kind :Int) {
        this.kind = kind
        if (kind == 18){
            // Prefer an installed "SC" provider, else share one Bouncy Castle instance.
            this.target = if (Security.getProvider("SC") != null) {
                Security.getProvider("SC")
            } else {
                provider_?.let { it } ?: run{
                    provider_ = BouncyCastleProvider()
                    provider_
                }
            }
        }else{
            val looper = Looper.getMainLooper()
            this.target = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                androidx.core.os.HandlerCompat.createAsync(looper)
            } else {
                // Create an async handler through the hidden constructor where it is available.
                try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                    )
                    constructor.newInstance(looper, null, true)
                } catch (ex: IllegalAccessException) {
                    Handler(looper)
                } catch (ex: InstantiationException) {
                    Handler(looper)
                } catch (ex: NoSuchMethodException) {
                    Handler(looper)
                } catch (ex: InvocationTargetException) {
                    // Failures thrown by the constructor itself are rethrown as they are when
                    // unchecked, and wrapped in RuntimeException otherwise.
                    val cause = ex.cause
                    if (cause is RuntimeException) throw cause
                    if (cause is Error) throw cause
                    throw RuntimeException(cause)
                }
            }
        }
    }

    constructor(text: EditText) {
        this.kind = 14
        this.target = VariantHolder(text)
    }

    /**
     * flag becomes the ContentInfo source, which no later call changes; e sets flags instead,
     * despite its parameter name.
     */
    constructor(clip: ClipData,flag :Int) {
        this.kind = 7
        this.target = ContentInfo.Builder(clip,flag)
    }

    /**
     * With colorChanged set, a fresh drawable is loaded on every call and the cache is left
     * untouched. Otherwise the first drawable is cached in target and returned on later calls,
     * even for another context.
     */
    override fun getDrawable(context: Context,colorChanged :Boolean):Drawable{
        if (colorChanged){
            return ContextCompat.getDrawable(context,R.drawable.reader_background_theme_gray)!!
        }
        if (target as Drawable? == null) {
            target = ContextCompat.getDrawable(context,R.drawable.reader_background_theme_gray)
        }
        return (target as Drawable?)!!
    }

    override fun getColor():Int = Color.parseColor("#3a342b")
    override fun getTextColor():Int = Color.parseColor("#a1a1a1")


    override fun getTag():String = "theme.gray"

    override fun isEnable() = false

    /**
     * Both branches write the callback binder before the request data, and Parcel values are read
     * back in write order. Kind 5 sends request.k with code 2; any other kind writes the
     * GetSignInIntentRequest through a8.j_2.c and uses code 3.
     */
    override fun accept(apiClient: Any?, taskSource: Any?) {
        val client = apiClient as a8.f_2
        val completionSource = taskSource as o8.i_2
        when (kind) {
            5 -> {
                val request = target as a8.d_2
                val callback = a8.e_2(completionSource)
                val service = client.t() as a8.o_2
                val parcel = service.W()
                parcel.writeStrongBinder(callback)
                parcel.writeString(request.k)
                service.a0(parcel, 2)
            }
            else -> {
                val callback = a8.c_2(completionSource, 2)
                val service = client.t() as a8.o_2
                val signInRequest = this.target as GetSignInIntentRequest
                val parcel = service.W()
                parcel.writeStrongBinder(callback)
                a8.j_2.c(parcel, signInRequest)
                service.a0(parcel, 3)
            }
        }
    }

    override fun apply(value: Any?): Any? {
        return target as io.reactivex.internal.operators.maybe.g<*>
    }

    override fun onDiagnosticReceived(code: Int, data: Any?) {}

    override fun onResultReceived(resultCode: Int, resultData: Any?) {
        if (resultCode == 6||resultCode == 7||resultCode == 8) {
            val error = resultData as Throwable?
        }
        (target as ProfileInstallReceiver).resultCode=resultCode
    }


    /**
     * Flags, link URI and extras set earlier through e, d and setExtras carry over, along with the
     * clip and source.
     */
    override fun build(): ContentInfoCompat {
        // core 1.6.0 cannot wrap a platform ContentInfo, so its parts are copied into a compat one.
        val info = (target as ContentInfo.Builder).build()
        return ContentInfoCompat.Builder(info.clip, info.source).setFlags(info.flags)
            .setLinkUri(info.linkUri).setExtras(info.extras).build()
    }

    /**
     * The Intent may be null, in which case null extras are sent. The activity finishes whether or
     * not c is set.
     */
    override fun onActivityResult(result: Any?) {
        val activityResult=result as ActivityResult
        val instance :ProxyBillingActivityV2 = this.target as ProxyBillingActivityV2
        val resultIntent :Intent? = activityResult.data
        val resultCode = r0.c(resultIntent, "ProxyBillingActivityV2").a
        instance.c?.let { it.send(resultCode, resultIntent?.extras) }
        instance.finish()
    }

    /**
     * Each call builds a new object from loadProvider's c and d.
     */
    override fun create(): Any {
        val loadProvider =target as com.bumptech.glide.load.engine.n_2
        return com.bumptech.glide.load.engine.k_2(loadProvider.c as b7.f_2, loadProvider.d as androidx.core.util.Pools.Pool<*>)
    }

    override fun d(uri: Uri?) {
        (target as ContentInfo.Builder).setLinkUri(uri)
    }

    override fun e(source: Int) {
        (target as ContentInfo.Builder).setFlags(source)
    }

    override fun onFinish(t: CountDownChronometer) {
        t.isEnabled = true
        val changPass=this.target as ChangePassActivity
        t.text = changPass.getString(R.string.bind_code_hint)
    }

    /**
     * Insets equal to the last ones return at once, with no state change and no layout request.
     * New insets are stored, and the status-bar background is drawn only for a positive top inset.
     * Unless the insets are consumed, they go to each child that fits system windows and has a
     * behavior, in child order.
     */
    override fun onApplyWindowInsets(view :View, insets :WindowInsetsCompat): WindowInsetsCompat {
        val coordinatorLayout=this.target as CoordinatorLayout
        var windowInsetsCompat: WindowInsetsCompat = insets
        if (coordinatorLayout.lastWindowInsets != windowInsetsCompat) {
            // CoordinatorLayout has no public setters for its last insets and status-bar flag.
            setPrivateField(coordinatorLayout, "mLastInsets", windowInsetsCompat)
            val topInset = windowInsetsCompat.systemWindowInsetTop > 0
            setPrivateField(coordinatorLayout, "mDrawStatusBarBackground", topInset)
            // Example: a top inset of 0 and no background gives setWillNotDraw(true); a top inset
            // of 24, or any background, keeps drawing on.
            coordinatorLayout.setWillNotDraw(!topInset && coordinatorLayout.background == null)
            if (!windowInsetsCompat.isConsumed) {
                val childCount = coordinatorLayout.childCount
                for (i in 0 until childCount) {
                    val child = coordinatorLayout.getChildAt(i)
                    if (child.fitsSystemWindows) {
                        val behavior = (child.layoutParams as CoordinatorLayout.LayoutParams).behavior
                        if (behavior != null) {
                            // Each behavior receives what the previous one returned. A consumed
                            // result stops the loop, so later children don't see it.
                            windowInsetsCompat =
                                behavior.onApplyWindowInsets(coordinatorLayout, child, windowInsetsCompat)
                            if (windowInsetsCompat.isConsumed) {
                                break
                            }
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout()
        }
        return windowInsetsCompat
    }

    /**
     * Performs the same reset as onFinish, but only on a tick where time is exactly 0L.
     */
    override fun onTick(t: CountDownChronometer) {
        if (t.time==0L){
            t.isEnabled = true
            t.text = (target as ChangePassActivity).getString(R.string.bind_code_hint)
        }

    }

    /**
     * When f0_2.c() returns false, the event is dropped without error.
     */
    fun logEventIfInitialized(parameters :Bundle?, eventName :String?) {
        if (f0_2.c()) {
            (target as com.facebook.appevents.j_2).g(parameters, eventName)
        }
    }

    /**
     * Rejects a null or empty list and any list with two or more product types other than
     * play_pass_subs. Example: types A, play_pass_subs, A pass with one type in the set, while A
     * and B throw. On success, target is replaced by zzco.zzk of the list.
     */
    fun setProductDetails(productList: List<*>?) {
        if (productList == null || productList.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypesSet: MutableSet<String?> = HashSet()
        for (productDetailItem in productList as List<com.android.billingclient.api.n_2>) {
            if ("play_pass_subs" != productDetailItem.b) {
                productTypesSet.add(productDetailItem.b)
            }
        }
        if (productTypesSet.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        this.target= zzco.zzk(productList)
    }

    override fun setExtras(bundle: Bundle?) {
        (target as ContentInfo.Builder).setExtras(bundle)
    }

    /**
     * Only a position different from the adapter's current one changes state. It records the
     * position, calls b.b(0, album.c), shows album.d or the default name, and clears b on every
     * entity before setting it on the chosen one. A showing popup is dismissed either way.
     */
    override fun onClick(position: Int) {
        val albumFragment = target as a3.m_2
        val adapter = albumFragment.m
        if (adapter != null && adapter.a != position) {
            val dataList = adapter.b
            adapter.a = position
            val album = dataList[position] as AlbumEntity
            albumFragment.b.b(0, album.c)
            albumFragment.p.text = album.d ?: albumFragment.getString(y2.g.boxing_default_album_name)
            for (entity in dataList) {
                (entity as AlbumEntity).b = false
            }
            album.b = true
            adapter.notifyDataSetChanged()
        }
        val popup = albumFragment.q
        if (popup != null && popup.isShowing) {
            albumFragment.q.dismiss()
        }
    }

    /**
     * Passes the object's own c, the BANNER format name and nulls to Q3, then returns J.d() on the
     * result.
     */
    override fun zza_8(): m0_2<*> {
        val loadProvider =target as com.google.android.gms.ads.nonagon.signalgeneration.b_2
        return loadProvider.Q3(loadProvider.c,null, AdFormat.BANNER.name,null,null).J.d() as m0_2<*>
    }

    /**
     * Counts the latch down on each completion regardless of the task's outcome, so a thread
     * waiting on it resumes after a failure too.
     */
    override fun onComplete(task: o8.h<Any?>) {
        (this.target as CountDownLatch).countDown()
    }

    /**
     * A field name absent from CoordinatorLayout throws NoSuchFieldException at runtime.
     */
    private fun setPrivateField(layout: CoordinatorLayout, name: String, value: Any) {
        CoordinatorLayout::class.java.getDeclaredField(name).apply { isAccessible = true }.set(layout, value)
    }

    /**
     * Kind 24 sends the click to the boutique fragment's model under boutique; every other kind
     * assumes a SearchHintFragment and uses search_explore. item must be an ExposureEvent, or the
     * cast fails.
     */
    fun trackItemClick(view: View, item: AnalyticsItem) {
        when (kind) {
            24-> {
                (target as BoutiqueFragment).saViewModel.trackClick(view,"boutique",item as ExposureEvent)
            }
            else -> (target as SearchHintFragment).viewModelLazy.value.trackClick(view,"search_explore",item as ExposureEvent)
        }
    }

}
