/*
 * Tests the app's web screens as links reach them. openLink starts a plain FragmentActivity,
 * passes a navigation link to AccountHelper.open, asserts that the started intent resolves to
 * ExternalWebActivity and builds that activity from it; page() and web() then find the
 * ExternalWebFragment by tag and its WebView, whose Robolectric shadow records loaded URLs,
 * headers, reloads, evaluated scripts and JavaScript interfaces. The tests drive the toolbar and
 * more menu, the problem report, the bridge calls a page makes (login, purchase, refresh, menu,
 * title bar and payment) against the StandInServer state, and ActWebActivity's handling of https
 * links, other schemes and a missing URL.
 */
package com.dalnetec.chk.app.ui.common

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.dalnetec.chk.app.ui.payment.dialog.PaymentDialogFragment
import group.deny.platform_google.payment.GoogleBillingClient
import group.deny.platform_google.payment.GooglePaymentHandler
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import account.AccountHelper
import app.database.query.AppConstants
import app.database.query.WebNavigator
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.elritix.data.StoreTest
import jsbridge.AndroidJsInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URLEncoder
import stubs.server.StandInServer

/** The app's web pages: reached by a link the app opens (AccountHelper, WebNavigator). */
@RunWith(RobolectricTestRunner::class)
class ExternalWebActivityTest : StoreTest() {

    companion object {
        /**
         * The event page address that the tests treat as one of the app's own pages, which gets
         * the user, the language and the bridge.
         */
        const val H5_PAGE = "https://gift.reader.example/event.html"
    }

    /** Opens [link] as the app's links open, then the screen that it starts. */
    private fun openLink(link: String): FragmentActivity {
        // A bare FragmentActivity serves only as the context that starts the web screen.
        val start = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // open must report that it handled the link.
        assertTrue(AccountHelper.open(start, link, "store"))
        val intent = shadowOf(start).nextStartedActivity
        // The !! fails when no activity answers the intent.
        val info = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(ExternalWebActivity::class.java.name, info.name)
        return Robolectric.buildActivity(ExternalWebActivity::class.java, intent).setup().get()
    }

    /**
     * The target is URL-encoded into the url parameter, so its own query survives, and
     * source=banner reaches the fragment's arguments.
     */
    private fun webLink(url: String) = "evbetor://navigation/web?url=${URLEncoder.encode(url, "UTF-8")}&source=banner"

    /**
     * The cast throws if the activity has no fragment under this tag.
     */
    private fun FragmentActivity.page() = supportFragmentManager.findFragmentByTag("ExternalWebFragment") as ExternalWebFragment

    private fun FragmentActivity.web() = page().requireView().findViewById<WebView>(R.id.web_view)

    @Test
    fun anH5PageGetsTheUserTheLanguageAndTheBridge() {
        signIn(1)
        val activity = openLink(webLink(H5_PAGE))
        val web = shadowOf(activity.web())
        // The page loads with user_id and lang appended to its query; user 1 was signed in just
        // before.
        assertEquals("$H5_PAGE?user_id=1&lang=zh-TW", web.lastLoadedUrl)
        assertEquals(AppConstants.CHANNEL, web.lastAdditionalHttpHeaders["X-App-Channel"])
        assertTrue(activity.web().settings.javaScriptEnabled)
        // The bridge is the object that the page's JavaScript reaches under the name AndroidProxy.
        assertTrue(web.getJavascriptInterface("AndroidProxy") is AndroidJsInterface)
        assertEquals(View.VISIBLE, activity.page().requireView().findViewById<View>(com.appsflyer.R.id.topPanel).visibility)
        assertEquals("banner", activity.page().arguments?.getString("source"))

        // Another site loads as given, without the user and without the bridge.
        val other = openLink(webLink("https://www.example.com/page?titlebar=hide"))
        // The other site's URL loads unchanged.
        assertEquals("https://www.example.com/page?titlebar=hide", shadowOf(other.web()).lastLoadedUrl)
        assertNull(shadowOf(other.web()).getJavascriptInterface("AndroidProxy"))
        // For this link the fragment's top panel is hidden, while the event page above keeps it
        // visible.
        assertEquals(View.GONE, other.page().requireView().findViewById<View>(com.appsflyer.R.id.topPanel).visibility)
    }

    @Test
    fun theToolbarRefreshesRetriesAndCloses() {
        val activity = openLink(webLink(H5_PAGE))
        val toolbar = activity.page().requireView().findViewById<Toolbar>(R.id.toolbar)
        val web = shadowOf(activity.web())
        // Each route to a refresh raises the shadow's reload counter by one: the toolbar action,
        // then the error retry, then the more menu.
        toolbar.menu.performIdentifierAction(R.id.web_action_refresh, 0)
        assertEquals(1, web.reloadInvocations)
        // A failed page shows the error state; its retry loads it again.
        activity.page().statusHelper.showError()
        activity.page().requireView().findViewById<View>(R.id.state_error_retry).performClick()
        assertEquals(2, web.reloadInvocations)
        // The "more" menu's refresh, then close.
        toolbar.menu.performIdentifierAction(R.id.web_action_more, 0)
        // The menu dialog is added as a child fragment only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        val menu = activity.page().childFragmentManager.fragments.single { it is MenuDialog } as MenuDialog
        menu.requireView().findViewById<View>(R.id.web_menu_refresh).performClick()
        assertEquals(3, web.reloadInvocations)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        // The first image button in the toolbar, tapped just above, closes the screen.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aPageProblemIsReportedWithTheScreenshot() {
        val activity = openLink(webLink(H5_PAGE))
        activity.page().requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.web_action_more, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val menu = activity.page().childFragmentManager.fragments.single { it is MenuDialog } as MenuDialog
        menu.requireView().findViewById<View>(R.id.web_menu_report).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The report dialog is another child fragment of the web fragment.
        val report = activity.page().childFragmentManager.fragments.single { it is WebReportDialog } as WebReportDialog
        // The test device draws no page, so no screenshot is saved and the report gets no path.
        assertNull(report.arguments?.getString("photo_file"))
        val view = report.requireView()
        // The screenshot shows while its box is ticked; this report goes without it.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.web_report_screenshot).visibility)
        // Unticking the box hides the screenshot preview.
        view.findViewById<View>(R.id.web_report_error_cb).performClick()
        assertEquals(View.GONE, view.findViewById<View>(R.id.web_report_screenshot).visibility)
        view.findViewById<EditText>(R.id.report_error_edit_input).setText("The prize button does nothing")
        view.findViewById<View>(R.id.submit).performClick()
        // The dialog closes after the report is sent, and the toast must then read exactly 200:ok.
        waitFor { !report.isAdded }
        assertEquals("200:ok", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loginPurchaseAndRefreshPassBetweenThePageAndTheApp() {
        val first = openLink(webLink(H5_PAGE))
        // A second page opened from the same link, so broadcasts reach two pages at once.
        val second = openLink(webLink(H5_PAGE))
        // Only the first page's bridge is called directly below.
        val bridge = shadowOf(first.web()).getJavascriptInterface("AndroidProxy") as AndroidJsInterface

        // The page asks for a login; back signed in, it loads again.
        bridge.login()
        // The login call reaches the screen through the main looper, which then starts
        // LoginActivity for a result.
        shadowOf(Looper.getMainLooper()).idle()
        val login = shadowOf(first).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)
        // A successful result reloads the first page once.
        shadowOf(first).receiveResult(login.intent, Activity.RESULT_OK, Intent())
        assertEquals(1, shadowOf(first.web()).reloadInvocations)

        // A login anywhere in the app loads both pages again.
        val loads = shadowOf(second.web()).lastLoadedUrl
        // Blanking the second page shows whether the login broadcast loads its URL again.
        second.web().loadUrl("about:blank")
        // The app-wide login broadcast reloads the open pages; the second page's last loaded URL
        // must return to the one saved before.
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("elritix.intent.action.USER_LOGIN"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(loads, shadowOf(second.web()).lastLoadedUrl)

        // A purchase the page waits for answers its callback once.
        bridge.purchase("coins_100", "cb-7")
        // The purchase is remembered by product id with the page's callback id until the success
        // broadcast for that product removes it.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("cb-7", first.page().pendingJsCallbacks["coins_100"])
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("elritix.intent.action.H5_PURCHASE_SUCCESS").putExtra("sku", "coins_100"))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(first.page().pendingJsCallbacks.containsKey("coins_100"))

        // The page's refresh reloads the app's other pages, not itself.
        bridge.refresh()
        // refresh reloads the other open pages: the first page's count stays at 1 from its login
        // while the second's goes from 0 to 1.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shadowOf(first.web()).reloadInvocations)
        assertEquals(1, shadowOf(second.web()).reloadInvocations)
    }

    @Test
    fun thePagesOwnItemsShowInTheMoreMenu() {
        val activity = openLink(webLink(H5_PAGE))
        val bridge = shadowOf(activity.web()).getJavascriptInterface("AndroidProxy") as AndroidJsInterface
        // The page's menu JSON holds an item with the REFRESH action and one with the page's own
        // action.
        bridge.setMenu("""[{"action":"REFRESH","title":"Reload prizes","icon":""},{"action":"sharePrize","title":"Share","icon":""}]""")
        shadowOf(Looper.getMainLooper()).idle()
        // The more-menu's list, opened from the toolbar and laid out.
        fun moreMenu(): RecyclerView {
            // Each call opens the more menu from the toolbar again and returns the new dialog's
            // list.
            activity.page().requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.web_action_more, 0)
            shadowOf(Looper.getMainLooper()).idle()
            val menu = activity.page().childFragmentManager.fragments.single { it is MenuDialog } as MenuDialog
            val list = menu.requireView().findViewById<RecyclerView>(R.id.web_menu_list)
            // The list is measured at 1080 wide and at most 400 high, then laid out, since a
            // RecyclerView creates its rows only during layout.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 1080, list.measuredHeight)
            return list
        }
        val list = moreMenu()
        val item = list.getChildAt(0)
        assertEquals("Reload prizes", item.findViewById<TextView>(R.id.title).text.toString())
        // The REFRESH item reloads the web view.
        item.performClick()
        assertEquals(1, shadowOf(activity.web()).reloadInvocations)

        // An item with the page's own action runs the page's handler.
        val items = moreMenu()
        assertEquals("Share", items.getChildAt(1).findViewById<TextView>(R.id.title).text.toString())
        items.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The page's own action name is passed to the script run in the page.
        assertTrue(shadowOf(activity.web()).lastEvaluatedJavascript.contains("\"sharePrize\""))
    }

    @Test
    fun thePageOpensThePaymentDialogAndHearsOfTheCompletedPurchase() {
        // User 180's coin balance is read from StandInServer further down.
        signIn(180)
        val activity = openLink(webLink(H5_PAGE))
        val bridge = shadowOf(activity.web()).getJavascriptInterface("AndroidProxy") as AndroidJsInterface
        // The page asks for the payment dialog with a product id, a channel and a payment type,
        // plus its callback id.
        bridge.openPayment("""{"skuId":"coins_100","channel_code":"paypal","payment_type":"card"}""", "cb-pay")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.page().childFragmentManager.findFragmentByTag("PaymentDialogFragment") as PaymentDialogFragment
        val view = dialog.requireView()
        val channels = view.findViewById<ViewGroup>(R.id.payment_dialog_channels)
        val products = view.findViewById<ViewGroup>(R.id.payment_dialog_products)
        // Waits for the products the dialog loads; exactly one is expected.
        waitFor { products.childCount == 1 }
        assertEquals(listOf("Google Play", "Huawei", "PayPal"), (0 until channels.childCount).map { (channels.getChildAt(it) as TextView).text.toString() })
        assertEquals("100 coins + 0 bonus, 0.99 USD", (products.getChildAt(0) as TextView).text.toString())

        // The product, then pay: PayPal's order is made unpaid and its page opens.
        val pay = view.findViewById<TextView>(R.id.payment_dialog_pay)
        // Pay stays disabled until a product is picked; picking one puts its price on the button.
        assertFalse(pay.isEnabled)
        products.getChildAt(0).performClick()
        assertEquals("Pay 0.99 USD", pay.text.toString())
        pay.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val order = StandInServer.state.orders.last()
        assertEquals("https://pay.example/checkout?order_id=${order["order_id"]}", shadowOf(activity).nextStartedActivity.dataString)
        assertEquals(0, (order["status"] as Number).toInt())

        // The store stand-in pays nothing: test code alone marks the order paid with the token
        // that the store's report then carries; the completed purchase reaches the page.
        val user = StandInServer.state.users.first { (it["id"] as Number).toInt() == 180 }
        // The balance before the purchase, compared after it.
        val coins = (user["coin"] as Number).toInt()
        val bought = ArrayList<String?>()
        // Hears the purchase-success broadcast that the web screen also listens for, recording
        // each product id.
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { bought.add(intent.getStringExtra("sku")) }
        }, IntentFilter("elritix.intent.action.H5_PURCHASE_SUCCESS"))
        // Reaches the Google Play billing handler kept under the googleplay key to get the
        // listener that receives purchase updates.
        val store = ((dialog.viewModel().paymentClients["googleplay"] as GooglePaymentHandler).billingClient as GoogleBillingClient).payment
        // The order gets the same token as the purchase below, so the store's report matches this
        // order.
        order["paid_token"] = "h5-paid-1"
        // Delivers a successful billing result with one purchase carrying that token and the
        // product id.
        store.onPurchasesUpdated(BillingResult(BillingClient.BillingResponseCode.OK, ""), mutableListOf(Purchase("{}", "h5-paid-1", "GPA.h5", "coins_100")))
        waitFor { bought.isNotEmpty() }
        assertEquals(listOf("coins_100"), bought)
        // The user's balance grows by the product's 100 coins.
        assertEquals(coins + 100, (user["coin"] as Number).toInt())
        // The page's waiting callback for the product is answered and removed.
        assertFalse(activity.page().pendingJsCallbacks.containsKey("coins_100"))
        waitFor { !dialog.isAdded }
    }

    @Test
    fun actWebShowsHttpsPagesAndSendsOtherLinksToTheBrowser() {
        val start = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // An https address opens in ActWebActivity's web fragment.
        WebNavigator.openUrl(start, "https://www.reader.example/terms.html")
        val page = Robolectric.buildActivity(ActWebActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        val fragment = page.supportFragmentManager.findFragmentByTag("ExternalWebFragment") as ExternalWebFragment
        // Checked as a prefix, so anything added after the address still passes.
        assertTrue(shadowOf(fragment.requireView().findViewById<WebView>(R.id.web_view)).lastLoadedUrl.startsWith("https://www.reader.example/terms.html"))

        // A mailto link is not shown in the page.
        WebNavigator.openUrl(start, "mailto:help@reader.example")
        val other = Robolectric.buildActivity(ActWebActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        val browser = shadowOf(other).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("mailto:help@reader.example", browser.dataString)
        // The screen hands the link on as a view intent and closes.
        assertTrue(other.isFinishing)
    }

    @Test
    fun aTitleBarColourThePageGetsWrongIsSkippedAndItsOtherKeysStillApply() {
        // A colour that Color.parseColor rejects is ignored; the page's other title-bar keys still apply.
        val activity = openLink(webLink(H5_PAGE))
        val bridge = shadowOf(activity.web()).getJavascriptInterface("AndroidProxy") as AndroidJsInterface
        // Color.parseColor takes only six or eight hex digits after the #, so #fff is rejected,
        // while themeLight false still applies.
        bridge.setTitleBar("""{"jssdk:titlebar:backgroudColor":"#fff","jssdk:titlebar:themeLight":"false"}""")
        shadowOf(Looper.getMainLooper()).idle()
        // The rejected colour must not close the screen.
        assertFalse(activity.isFinishing)
        val toolbar = activity.page().requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = "Prizes"
        // With themeLight false the title is drawn in white.
        assertEquals(Color.WHITE, toolbar.all<TextView>().single { it.text.toString() == "Prizes" }.currentTextColor)
    }

    @Test
    fun actWebWithNoUrlClosesWithoutOpeningAnything() {
        // A link with no address (WebNavigator gives "") closes the screen and sends no view intent.
        shadowOf(context).checkActivities(true)
        // With activity checking on, starting an intent that nothing answers throws, so a view
        // intent for an empty address would fail the test.
        val start = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        WebNavigator.openUrl(start, null)
        val page = Robolectric.buildActivity(ActWebActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        // The screen closes itself.
        assertTrue(page.isFinishing)
        // Nothing was started from it.
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
