/*
 * Hosts a WebView that loads the URL passed in the fragment's arguments, with a progress bar,
 * pull-to-refresh and analytics events for page open start, success and failure. For URLs on the
 * reader host, it attaches a page bridge through WebDelegate and WebDelegateImpl, and it appends
 * the user id and language to the URL. Through that bridge the page can open login, navigation and
 * a payment dialog. A payment stores the page's callback id by sku, and a local purchase-success
 * broadcast later answers that callback. The lifecycle order matters: onCreate reads the URL,
 * onCreateView creates mDelegate and registers the receivers, and onViewCreated wires the clients
 * and starts the first load.
 */
package com.dalnetec.chk.app.ui.common.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.TargetApi
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast

import androidx.activity.h_2
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ads.AdsObserver
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.dalnetec.chk.app.ui.common.WebViewLoader
import com.dalnetec.chk.app.ui.payment.dialog.PaymentDialogFragment
import com.evbetor.app.util.AndroidBug5497Workaround
import com.sensorsdata.analytics.android.sdk.util.AppInfoUtils
import com.evbetor.app.util.ToastUtil
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper
import com.sensor.app.analytics.Analytics

import ai.MessageMapper
import app.database.query.AppConstants
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.AdsDataRepository
import navigation.Navigator
import tracking.Referrer
import webbridge.WebDelegate
import webbridge.WebDelegateBase
import webview.WebViewDebug

import java.io.IOException
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class ActWebFragment : Fragment() {
    /**
     * Set only from the "url" argument in onCreate, so the fragment must be created with an
     * arguments bundle before isReaderHost or loadUrl read it.
     */
    lateinit var mUrl: String
    private var initialUrl: String = ""
    /**
     * Filled in onCreate from the application label and handed to the page through the client's
     * getAppName.
     */
    private lateinit var appName: String
    private lateinit var mWebView: WebView
    private lateinit var mRefreshLayout: ScrollChildSwipeRefreshLayout
    private lateinit var mProgressBar: ProgressBar
    /**
     * Created in onCreateView, before onViewCreated calls setup and attachHandler on it, and used
     * by purchaseReceiver to answer the page.
     */
    lateinit var mDelegate: WebDelegate
    /**
     * A single animator reused by every animateProgress call, so only one progress animation runs
     * at a time.
     */
    private var progressAnimator: ObjectAnimator? = null

    /**
     * Assigned in onViewCreated; onResume, onPause and onDestroyView rely on that having happened
     * first.
     */
    private lateinit var mBugFixed: AndroidBug5497Workaround

    /**
     * 登陆成功后刷新页面
     */
    private val loginReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            // Calls loadUrl rather than reload so the URL is rebuilt and now carries the signed-in
            // user's id.
            loadUrl()
        }
    }

    /**
     * Created lazily on first use in onCreateView and kept across view recreation; only its
     * disposables are cleared when the view goes away.
     */
    private val mViewModel: ActWebViewModel by lazy {
        ActWebViewModel(AdsDataRepository(StoreProvider.coreStore))
    }

    /**
     * 当商品购买时，需要通知 web，
     * 在点击商品时，缓存商品的 sku 和 web 回调函数
     * 当商品购买成功后，调用 web 缓存的回调函数
     */
    private val skuFunctionMap = mutableMapOf<String, String>()

    /**
     * 购买成功后，通知 web
     */
    private val purchaseReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            // Example: openPayment with skuId "a" and function id "f" stores a→f; a broadcast with
            // sku "a" calls respond("f", {"sku":"a"}) and removes the entry, so a second broadcast
            // for "a", or one for an uncached sku, does nothing.
            intent?.getStringExtra("sku")?.let { skuId ->
                skuFunctionMap[skuId]?.let {
                    mDelegate.respond(it, JSONObject(mapOf("sku" to skuId)))
                    skuFunctionMap.remove(skuId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Yields "" when the bundle has no "url" key.
            mUrl = it.getString("url", "")
            initialUrl = mUrl
        }
        appName = "" // default
        val context: Context? = requireContext().applicationContext
        if (context != null) {
            // If the lookup throws, appName keeps its default.
            try {
                val pm = context.packageManager
                appName = pm.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                ).loadLabel(pm).toString()
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_web, container, false)
        view.apply {
            mWebView = findViewById(R.id.web_view)
            mRefreshLayout = findViewById(R.id.web_refresh_layout)
            mProgressBar = findViewById(R.id.web_progress)
        }

        val viewModel = mViewModel
        // Runs AdsObserver on each ads config emission; keeping the subscription in disposables
        // lets onDestroyView end it together with the view.
        viewModel.disposables.add(
            viewModel.adsRepository.allConfigFlow
                .doOnNext(AdsObserver(viewModel))
                .subscribe()
        )
        mDelegate = WebDelegate(mWebView)

        // Both receivers are registered per view and unregistered in onDestroyView, so each view
        // instance holds exactly one registration of each.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            loginReceiver,
            IntentFilter("elritix.intent.action.USER_LOGIN")
        )
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            purchaseReceiver,
            IntentFilter("elritix.intent.action.H5_PURCHASE_SUCCESS")
        )
        return view
    }

    override fun onDestroyView() {
        // Stops a running progress animation so no listener touches the progress bar after the
        // view is destroyed.
        progressAnimator?.cancel()
        // Drops the workaround's references to the activity and views held for this view.
        mBugFixed.activity = null
        mBugFixed.contentView = null
        mBugFixed.layoutParams = null
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(loginReceiver)
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(purchaseReceiver)
        mViewModel.disposables.clear()
    }

    @SensorsDataInstrumented
    override fun onPause() {
        super.onPause()
        // The layout listener is removed on pause and added back on resume, so it is attached only
        // while the fragment is resumed.
        mBugFixed.removeLayoutListener()
        mWebView.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        mBugFixed.addLayoutListener()
        mWebView.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        mBugFixed = AndroidBug5497Workaround(requireActivity())

        mRefreshLayout.setScollUpChild(mWebView)
        // Only reader-host pages get the debug hook and the bridge handler; other pages load
        // without any handler attached.
        if (isReaderHost(mUrl)) {
            mDelegate.also {
                it.setup()
                WebViewDebug.enable(mWebView)
                it.attachHandler(WebDelegateImpl())
            }
        }

        // Cookies are accepted, but third-party cookies are turned off on API 21+, where that
        // setting exists.
        CookieManager.getInstance().setAcceptCookie(true)
        if (Build.VERSION.SDK_INT >= 21) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, false)
        }
        mWebView.webViewClient = object : WebDelegate.ClientCallbacks() {
            override fun getVersionName(): String =
                AppInfoUtils.getAppVersionName(requireContext())

            override fun getClientType(): String {
                return "1"
            }

            override fun getAppName(): String {
                return appName
            }

            override fun getSource(): String {
                return "chknovelapp"
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Page callbacks can arrive after the fragment has been detached; the guard skips
                // the tracking and the view updates then, because requireContext would throw.
                if (isAdded) {
                    // The tracked url is the initial URL with the fixed site prefix removed; URLs
                    // without that prefix are reported unchanged.
                    val data = mutableMapOf("url" to initialUrl.removePrefix("https://h5.reader.example/"))
                    val platformId = MessageMapper.appFc
                    // The refer fields are added only when Referrer holds a value.
                    Referrer.refer?.let { data["refer"] = it }
                    Referrer.referParams?.let { data["refer_params"] = it }
                    Analytics.track("web_open_success", platformId, data)
                    super.onPageFinished(view, url)
                    mRefreshLayout.isRefreshing = false
                    // Animates from the current progress to 100, and only when that animation ends
                    // is the bar hidden.
                    animateProgress(
                        mProgressBar.progress,
                        100,
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                mProgressBar.visibility = View.GONE
                            }
                        }
                    )
                }
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                if (isAdded) {
                    val data = mutableMapOf(
                        "url" to initialUrl.removePrefix("https://h5.reader.example/"),
                        "error_code" to errorCode.toString()
                    )
                    val platformId = MessageMapper.appFc
                    Referrer.refer?.let { data["refer"] = it }
                    Referrer.referParams?.let { data["refer_params"] = it }
                    Analytics.track("web_open_fail", platformId, data)
                    // Connection-type failures (timeout, I/O, connect, proxy or auth errors, host
                    // lookup) show the bundled nonetwork page, and every other code shows
                    // loadfailed; both load from the app's asset folder as base so relative links
                    // resolve there.
                    when (errorCode) {
                        WebViewClient.ERROR_TIMEOUT, WebViewClient.ERROR_IO, WebViewClient.ERROR_CONNECT,
                        WebViewClient.ERROR_PROXY_AUTHENTICATION, WebViewClient.ERROR_AUTHENTICATION,
                        WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME, WebViewClient.ERROR_HOST_LOOKUP -> {
                            try {
                                val stream = requireContext().assets.open("nonetwork.html")
                                val inputStream = h_2.f(stream)!!.toString()
                                val baseURL = "file:///android_asset/"
                                val mimeType = "text/html"
                                val encoding = "utf-8"
                                view.loadDataWithBaseURL(baseURL, inputStream, mimeType, encoding, null)

                                // The tracking helper is told about the same load with identical
                                // arguments.
                                SensorsDataAutoTrackHelper.loadDataWithBaseURL2(view, baseURL, inputStream, mimeType, encoding, null)

                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        else -> {
                            try {
                                val stream = requireContext().assets.open("loadfailed.html")
                                val inputStream = h_2.f(stream)!!.toString()
                                val baseURL = "file:///android_asset/"
                                val mimeType = "text/html"
                                val encoding = "UTF-8"
                                view.loadDataWithBaseURL(baseURL, inputStream, mimeType, encoding, null)

                                SensorsDataAutoTrackHelper.loadDataWithBaseURL2(view, baseURL, inputStream, mimeType, encoding, null)
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Forwards the API 21+ variant to the string overload; both return true, so the
                // WebView never follows a link itself and WebViewLoader.handle alone decides what
                // happens.
                shouldOverrideUrlLoading(view, request.url.toString())
                return true
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {
                    // An IOException from the handler is swallowed and the navigation is still
                    // reported as handled.
                    WebViewLoader.handle(view, url)
                } catch (e: IOException) {
                }
                return true
            }
        }
        mWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // The bar is made visible again for any progress below 100, and hiding is left to
                // the end of onPageFinished's animation.
                if (newProgress < 100) mProgressBar.visibility = View.VISIBLE
                animateProgress(mProgressBar.progress, newProgress, null)
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                val activity = this@ActWebFragment.activity
                // Skips titles that are themselves URLs, as when a page has no title, so the
                // activity title is only set to readable text.
                if (activity != null && !Patterns.WEB_URL.matcher(title).matches()) {
                    activity.title = title
                }
            }
        }

        // Pull-to-refresh goes through loadUrl, so the user id and language are rebuilt from mUrl
        // on each refresh.
        mRefreshLayout.setOnRefreshListener { loadUrl() }
        loadUrl()

        val data = mutableMapOf("url" to initialUrl.removePrefix("https://h5.reader.example/"))
        val platformId = MessageMapper.appFc
        Referrer.refer?.let { data["refer"] = it }
        Referrer.referParams?.let { data["refer_params"] = it }
        // web_open_start is sent after the first load has been issued, with the same fields as the
        // success and failure events.
        Analytics.track("web_open_start", platformId, data)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * Reuses one 200 ms animator: if it exists, it is cancelled and retargeted; otherwise it is
     * created once. Example: progress at 30 with a new value of 70 animates 30→70. All old
     * listeners are then removed, so only the listener passed in this call is attached.
     */
    private fun animateProgress(from: Int, to: Int, listener: Animator.AnimatorListener?) {
        var anim = progressAnimator
        if (anim != null) {
            anim.cancel()
            anim.setIntValues(from, to)
        } else {
            anim = ObjectAnimator.ofInt(mProgressBar, "progress", from, to)
            progressAnimator = anim
            anim.duration = 200
            anim.interpolator = AccelerateDecelerateInterpolator()
        }
        progressAnimator?.removeAllListeners()
        if (listener != null) {
            progressAnimator?.addListener(listener)
        }
        progressAnimator?.start()
    }


    private fun isReaderHost(url: String): Boolean {
        // A URL without a host gives "" and returns false. "m.reader.example" matches, but
        // "xreader.example" does not, because the suffix check needs the leading dot.
        val host = Uri.parse(url).host.orEmpty()
        return host.equals("reader.example", ignoreCase = true) ||
            host.endsWith(".reader.example", ignoreCase = true)
    }

    private fun loadUrl() {
        if (isReaderHost(mUrl)) {
            // A user id above 0 means signed in and adds the query parameters; otherwise the plain
            // mUrl goes through WebViewLoader.
            StoreProvider.coreStore.getUserId().takeIf { it > 0 }?.let { userId ->
                val lang = when (ToastUtil.currentLocale()) {
                    Locale.SIMPLIFIED_CHINESE -> "zh-CN"
                    Locale.TRADITIONAL_CHINESE -> "zh-TW"
                    else -> "zh-TW"
                }

                // The parameters are appended, not replaced. Example: path /book?id=5 with user 42
                // under simplified Chinese becomes /book?id=5&user_id=42&lang=zh-CN.
                val loadUrl = Uri.parse(mUrl).buildUpon()
                    .appendQueryParameter("user_id", userId.toString())
                    .appendQueryParameter("lang", lang).build()
                WebViewLoader.load(mWebView, loadUrl.toString())
            } ?: WebViewLoader.load(mWebView, mUrl);
        } else {
            // Non-reader URLs load as given, with no parameters added, and the tracking helper is
            // notified of the load.
            mWebView.loadUrl(mUrl)
            SensorsDataAutoTrackHelper.loadUrl2(mWebView, mUrl)
        }

    }

    /**
     * An inner class so that the page bridge's callbacks can reach the fragment's context, child
     * fragment manager and skuFunctionMap.
     */
    inner class WebDelegateImpl : WebDelegateBase() {
        override fun getUserId(): Int {
            // Returns -1 when no user is signed in, meaning any id of 0 or below.
            return StoreProvider.coreStore.getUserId().takeIf { it > 0 } ?: -1
        }

        override fun getChannel(): String {
            return AppConstants.CHANNEL
        }

        override fun getInstallId(): String {
            return MessageMapper.DEVICE_ID
        }

        override fun showToast(message: String?) {
            message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }

        override fun openLogin() {
            // Request code 100 is matched in onActivityResult, which reloads the page after a
            // successful login.
            startActivityForResult(Intent(context, LoginActivity::class.java), 100)
        }

        override fun shouldHandleUri(uri: String): Boolean {
            return Navigator.handles(uri)
        }

        override fun openUri(uri: String) {
            Navigator().open(requireContext(), uri)
        }

        override fun openPayment(product: JSONObject, copyPayUrl: Boolean, functionId: String) {
            val sku = getStringOrEmpty(product, "skuId")
            val channelCode = getStringOrEmpty(product, "channel_code")
            val paymentType = getStringOrEmpty(product, "payment_type")
            // The callback is cached only when the page gave a function id; a product missing
            // skuId is stored under "".
            if (functionId.isNotEmpty()) skuFunctionMap[sku] = functionId
            // The dialog tag must match the one onActivityResult uses to forward request code
            // 2020.
            PaymentDialogFragment.newInstance(sku, payType = channelCode, paymentType = paymentType)
                .show(childFragmentManager, "PaymentDialogFragment")
        }

        override fun trackEvent(eventName: String, params: Bundle) {
            val data = mutableMapOf<String, String>()
            for (key in params.keySet()) {
                // Each bundle value is turned into a string, and null becomes "". The refer fields
                // added afterward overwrite any page parameter with the same name.
                data[key] = params.get(key)?.toString() ?: ""
            }
            val platformId = MessageMapper.appFc
            Referrer.refer?.let { data["refer"] = it }
            Referrer.referParams?.let { data["refer_params"] = it }
            Analytics.track(eventName, platformId, data)
        }

        fun getStringOrEmpty(product: JSONObject, key: String): String {
            return try {
                // Missing keys raise JSONException, which becomes "", so openPayment always gets
                // non-null strings.
                product.getString(key)
            } catch (e: JSONException) {
                ""
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Reloads the current page rather than rebuilding the URL as loadUrl does.
                    mWebView.reload()
                }
            }
            // Passes the result to the payment dialog found by its tag; if no dialog is showing,
            // the result is dropped.
            2020 -> {
                // forward activity result
                childFragmentManager.findFragmentByTag("PaymentDialogFragment")?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
