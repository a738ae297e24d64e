/*
 * Hosts a web page in a WebView inside a full-screen fragment with an optional toolbar and a menu
 * dialog for refresh, back, forward and screenshot reporting. Setup runs in order: onCreate reads
 * the arguments, onViewCreated builds the JavaScript bridge, registers the local broadcast
 * receivers, configures the WebView and makes the first load through loadUrl. Pages whose host
 * matches the H5 base host are treated differently throughout: they get JavaScript, a native
 * interface, user and language query parameters, and channel and version headers. Results from
 * other activities come back through onActivityResult, and the layout listener follows the pause
 * and resume cycle.
 */
package com.dalnetec.chk.app.ui.common

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebSettings
import androidx.activity.g0_2
import androidx.collection.ArrayMap
import androidx.credentials.v_2
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.WebPageBinding
import callback.FragmentCallback
import com.dalnetec.chk.app.BindingPageFragment
import com.dalnetec.chk.app.R
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.GlobalLayoutFixer
import com.evbetor.app.util.GlobalLayoutListener
import com.evbetor.app.util.ToastUtil
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.sensorsdata.analytics.android.sdk.util.AppInfoUtils
import app.database.query.AppConstants
import jsbridge.AndroidJsInterface
import jsbridge.JsBridgeDelegate
import org.json.JSONObject
import app.ui.status.StatusViewHelper
import web.AgreementUrls
import java.io.FileOutputStream
import java.util.LinkedHashMap
import java.util.Locale

/**
 * 外部网页
 */
open class ExternalWebFragment : BindingPageFragment<WebPageBinding>() {

    /**
     * Read from the arguments in onCreate, with an empty default, so it must be set before
     * onViewCreated reads it for the first load.
     */
    lateinit var url: String
    private lateinit var source: String
    var showTitleBar = false
    /**
     * Holds the snapshot path only between capture and building the report dialog; it is reset to
     * null after each report, so a failed capture sends a null photo.
     */
    private var photoFile: String? = null
    /**
     * Created in onViewCreated, so the menu dialog's item handler works only once the view exists.
     */
    lateinit var jsDelegate: JsBridgeDelegate
    var permitThemeLight = false
    private lateinit var layoutFixer: GlobalLayoutFixer
    lateinit var statusHelper: StatusViewHelper
    val viewModel:CommonViewModel by activityViewModels { ViewModelProvider.NewInstanceFactory() }

    lateinit var appName: String
    override fun getPageName(): String = ""
    /**
     * Answered once from onActivityResult with the chosen URIs, or null when nothing came back,
     * then dropped so a later result cannot reach a stale callback.
     */
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): WebPageBinding {
        return WebPageBinding.bind(inflater.inflate(R.layout.external_web_frag, parent, false))
    }

    /**
     * A menu item that carries an "action" string is passed to the page as a bridge call with an
     * empty JSON object, and the dialog is then dismissed; the built-in actions work on the
     * WebView directly.
     */
    fun createMenuDialog(): MenuDialog {
        val dialog = MenuDialog()
        dialog.onItemSelected = {
            if (it.getString("action") != null) {
                jsDelegate.callHandler(it.getString("action"), JSONObject())
            }
            dialog.dismiss()
        }
        dialog.onActionSelected = {
            when (it) {
                Action.REFRESH -> {
                    // The progress bar is reset to zero and shown before the reload so it tracks
                    // the new load from the start.
                    binding!!.webProgress.progress = 0
                    binding!!.webProgress.visibility = View.VISIBLE
                    binding!!.webView.reload()
                }
                Action.BACK -> {
                    binding!!.webView.goBack()
                }
                Action.FORWARD -> {
                    binding!!.webView.goForward()
                }
                Action.REPORT -> {
                    //截图并保存进行操作
                    binding!!.webView.isDrawingCacheEnabled = true
                    val bitmap = binding!!.webView.drawingCache//获取截图
                    try {
                        // A fixed file name in the cache directory, so each report overwrites the
                        // previous snapshot.
                        val strFileName = requireActivity().cacheDir.toString() + "/" + "webview_snapshot.jpg"
                        FileOutputStream(strFileName).use { out ->
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out)
                        }
                        bitmap.recycle()
                        photoFile = strFileName
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    } finally {
                        // No drawing cache (a view too large or not drawn) leaves nothing to recycle.
                        bitmap?.recycle()
                        // Turning the cache off and destroying it releases the snapshot memory
                        // held by the view.
                        binding!!.webView.isDrawingCacheEnabled = false
                        binding!!.webView.destroyDrawingCache()
                    }

                    //截图完成，准备显示dialog
                    val webUrl = binding!!.webView.url
                    // The path is copied to a local first because the field is cleared just after
                    // the dialog is built.
                    val photoFile = photoFile
                    WebReportDialog.showWithManager(WebReportDialog().apply {
                        arguments = Bundle().apply {
                            putString("web_url", webUrl)
                            putString("photo_file", photoFile)
                        }
                    }, childFragmentManager)
                    this@ExternalWebFragment.photoFile = null
                }
                else -> {}
            }
        }
        return dialog
    }

    /**
     * Leading dots are trimmed from the base host, then the host must equal the base or end with a
     * dot plus the base, ignoring case. With base "h5.test", "m.h5.test" matches but "xh5.test"
     * does not, because of the required dot.
     */
    private fun isH5Host(host: String): Boolean {
        val base = AgreementUrls.H5_BASE_HOST.toString().trimStart('.')
        return host.equals(base, ignoreCase = true) || host.endsWith(".$base", ignoreCase = true)
    }

    /**
     * A URL with no host, such as a relative or malformed one, loads nothing. For H5 hosts, "lang"
     * is "zh-CN" only when the locale equals SIMPLIFIED_CHINESE exactly; any other locale gets
     * "zh-TW". The extra headers go only with this request, not with later navigation inside the
     * page.
     */
    fun loadUrl(targetUrl:String){
        val host = Uri.parse(targetUrl).host
        if (host != null) {
            if (isH5Host(host)) {
                val uri = Uri.parse(targetUrl).buildUpon()
                    .appendQueryParameter("user_id", StoreProvider.getUserId().toString())
                    .appendQueryParameter("lang", if(ToastUtil.currentLocale()==Locale.SIMPLIFIED_CHINESE){"zh-CN"}else{"zh-TW"})
                    .build()
                val headers = ArrayMap<String, String>()
                headers["X-App-Channel"] = AppConstants.CHANNEL
                headers["X-App-Version"] = AppConstants.VERSION_NAME
                binding!!.webView.apply {
                    JSHookAop.loadUrl(this, uri.toString(), headers)
                    loadUrl(uri.toString(), headers)
                }
            }else{
                binding!!.webView.apply {
                    JSHookAop.loadUrl(this, targetUrl)
                    loadUrl(targetUrl)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 reloads the page only when the launched activity reports success.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            binding!!.webView.reload()
        }
        //支付结果回调
        if (requestCode == 2020) {
            // The payment result is handed to the child dialog found by its tag; if that dialog is
            // gone, nothing handles the result.
            val pdf = childFragmentManager.findFragmentByTag("PaymentDialogFragment")
            pdf?.onActivityResult(requestCode, resultCode, data)
        }

        //处理input file type的选择结果
        if (requestCode == 1001) {
            // A single URI in dataString replaces any clip data; otherwise every clip item becomes
            // one entry. Picking three files gives clip data with three items and no dataString,
            // so the array holds three URIs. With null data the callback receives null, which
            // WebView takes as a cancelled choice.
            val callbackValue = data?.let { dt->
                val combine = dt.dataString
                var clipCombine: Array<Uri>? = dt.clipData?.let {
                    Array(it.itemCount) { i ->
                        it.getItemAt(i).uri
                    }
                }
                if (combine != null) {
                    clipCombine = arrayOf(Uri.parse(combine))
                }
                clipCombine
            }
            fileChooserCallback?.onReceiveValue(callbackValue)
            fileChooserCallback = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity: Activity? = activity
        if (activity != null) {
            var flag = activity.window.decorView.systemUiVisibility
            // The flags are ORed into the current ones so existing flags stay set while the
            // content is laid out behind a transparent status bar.
            flag = flag or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            flag = flag or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            activity.window.decorView.systemUiVisibility = flag
            activity.window.statusBarColor = Color.TRANSPARENT
        }
        // Missing arguments fall back to an empty url, "0" for source and false for both booleans.
        arguments?.apply {
            url = getString("url", "")
            source = getString("source", "0")
            showTitleBar = getBoolean("show_title_bar")
            permitThemeLight = getBoolean("permit_theme_light")
        }
        // Tied to this fragment as the lifecycle owner, so the back handler is removed when the
        // fragment is destroyed.
        this.activity?.onBackPressedDispatcher?.addCallback(this, g0_2(this))
        appName = AppInfoUtils.getAppName(requireContext().applicationContext).toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be built before the bridge setup below reads its WebView reference and before the
        // first load.
        jsDelegate = JsBridgeDelegate(binding!!.webView)

        // Each receiver registered here is unregistered in onDestroyView, so the two lists must
        // stay in step.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(refreshReceiver, IntentFilter("elritix.intent.action.ACTION_H5_REFRESH"))
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(loginReceiver, IntentFilter("elritix.intent.action.USER_LOGIN"))
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(purchaseReceiver, IntentFilter("elritix.intent.action.H5_PURCHASE_SUCCESS"))
        layoutFixer = GlobalLayoutFixer(requireActivity())

        val targetUrl = url
        val host = Uri.parse(targetUrl).host
        // Only H5 pages get JavaScript, DOM storage, the custom user agent and the native
        // interface; other pages keep the WebView defaults, where JavaScript is off.
        if (host!=null && isH5Host(host)) {
            val webView = jsDelegate.webViewRef.get()
            webView?.settings?.let {
                it.javaScriptEnabled = true
            }
            binding!!.webView.let {
                it.settings?.apply {
                    javaScriptEnabled = true
                    cacheMode = WebSettings.LOAD_DEFAULT
                    displayZoomControls = false
                    builtInZoomControls = false
                    domStorageEnabled = true
                    userAgentString = "chknovelapp/Android"
                    allowFileAccess = true
                    setSupportZoom(false)
                }
                //不允许页面添加的jsbridge，需要断开
                it.removeJavascriptInterface("searchBoxJavaBridge_")
                it.removeJavascriptInterface("accessibility")
                it.removeJavascriptInterface("accessibilityTraversal")
            }
            val proxy = FragmentCallback(this, 24)
            jsDelegate.webViewRef.get()?.let { win->
                val myWebInterface = AndroidJsInterface(win.context)
                myWebInterface.callback = proxy
                // Page scripts reach native code through the "AndroidProxy" object, with calls
                // routed to this fragment through the proxy callback.
                win.addJavascriptInterface(myWebInterface, "AndroidProxy")
            }
        }
        statusHelper = StatusViewHelper(binding!!.statusLayout).apply {
            setErrorRetryListener(WebFragmentClickListener(this@ExternalWebFragment, 0))
        }
        binding!!.topPanel.visibility = if (showTitleBar) View.VISIBLE else View.GONE
        binding!!.toolbar.inflateMenu(R.menu.web_menu)
        binding!!.toolbar.setOnMenuItemClickListener(WebFragmentActionListener(this))
        binding!!.toolbar.setNavigationOnClickListener(WebFragmentClickListener(this, 1))
        // Cookies are accepted in general, but third-party cookies are refused for this WebView.
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding!!.webView, false)
        binding!!.webView.webViewClient = ExternalWebViewClient(this@ExternalWebFragment, 0)
        binding!!.webView.webChromeClient = ExternalWebChromeClient(this@ExternalWebFragment)

        //初始禁用下拉刷新
        binding!!.webRefreshLayout.isEnabled = false
        // The listener is attached even though refresh starts disabled, so enabling it later needs
        // no extra setup.
        binding!!.webRefreshLayout.setOnRefreshListener(WebFragmentActionListener(this@ExternalWebFragment))

        //执行首次加载
        loadUrl(targetUrl)
        v_2.i(requireActivity().window, true)
    }

    /**
     * Created with the fragment, so they exist before onViewCreated registers them.
     */
    private val refreshReceiver = WebFragmentReceiver(this@ExternalWebFragment, 2)
    private val loginReceiver = WebFragmentReceiver(this@ExternalWebFragment, 0)
    private val purchaseReceiver = WebFragmentReceiver(this@ExternalWebFragment, 1)
    val pendingJsCallbacks: LinkedHashMap<Any, Any> = LinkedHashMap()

    /**
     * Clearing the fixer's references stops it from holding the activity and views after the view
     * is gone; the WebView is destroyed before the base class tears down the view.
     */
    override fun onDestroyView() {
        this@ExternalWebFragment.layoutFixer.contentView = null
        this@ExternalWebFragment.layoutFixer.activity = null
        this@ExternalWebFragment.layoutFixer.observer = null
        this@ExternalWebFragment.binding!!.webView.destroy()
        super.onDestroyView()
        LocalBroadcastManager.getInstance(this@ExternalWebFragment.requireContext()).unregisterReceiver(this@ExternalWebFragment.refreshReceiver)
        LocalBroadcastManager.getInstance(this@ExternalWebFragment.requireContext()).unregisterReceiver(this@ExternalWebFragment.loginReceiver)
        LocalBroadcastManager.getInstance(this@ExternalWebFragment.requireContext()).unregisterReceiver(this@ExternalWebFragment.purchaseReceiver)
    }

    override fun onPause() {
        super.onPause()
        //页面不可见时移除布局变化监听
        val observer = this@ExternalWebFragment.layoutFixer.observer
        // ViewTreeObserver throws when used after it is no longer alive, so removal is attempted
        // only on a live observer.
        if (observer != null && observer.isAlive) {
            this@ExternalWebFragment.layoutFixer.observer?.removeOnGlobalLayoutListener(
                GlobalLayoutListener(this@ExternalWebFragment.layoutFixer.onLayoutChanged, 1)
            )
        }
        this@ExternalWebFragment.binding!!.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        //观察者失效时重新获取，并监听布局变化
        val observer = this@ExternalWebFragment.layoutFixer.observer
        // A missing or dead observer is fetched again from the content view; if the content view
        // is null, no listener is added.
        if (observer == null || !observer.isAlive) {
            this@ExternalWebFragment.layoutFixer.observer = this@ExternalWebFragment.layoutFixer.contentView?.viewTreeObserver
        }
        this@ExternalWebFragment.layoutFixer.observer?.addOnGlobalLayoutListener(
            GlobalLayoutListener(this@ExternalWebFragment.layoutFixer.onLayoutChanged, 0)
        )
        // Resuming the WebView restarts the work that onPause halted while the page was hidden.
        this@ExternalWebFragment.binding!!.webView.onResume()
    }
}
