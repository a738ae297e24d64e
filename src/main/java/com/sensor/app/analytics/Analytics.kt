/*
 * Builds event properties as JSONObjects and hands each event to the shared Sensors Data instance.
 * Several public names only forward to one builder, so aliases send identical events. When
 * sharedInstance yields null, tracking and identify do nothing. Android's JSONObject.put removes
 * the key for a null value, so any null argument leaves that property out of the event.
 */
package com.sensor.app.analytics

import android.content.Context
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/** The app's events, handed to the Sensors Data SDK. */
object Analytics {
    const val appName = "Evbetor"

    /**
     * Read anew on each access rather than cached. Each call site checks it for null, so a null
     * instance silently drops the call.
     */
    @JvmStatic
    val sensorsApi: SensorsDataAPI? get() = SensorsDataAPI.sharedInstance()

    @JvmStatic
    fun track(name: String, extras: JSONObject) {
        sensorsApi?.track(name, extras)
    }

    /** A web page event: [data] as properties, plus the platform id. */
    @JvmStatic
    fun track(name: String, platformId: Any?, data: Map<String, String>) =
        track(name, JSONObject(data).put("platform_id", platformId?.toString()))

    /**
     * Only forwards to track(name, extras).
     */
    @JvmStatic
    fun trackEvent(name: String, extras: JSONObject) = track(name, extras)

    /** An unlock that stopped for lack of balance: the book, where it started, and the chapter and price when known. */
    @JvmStatic
    fun track(context: Context, insufficient: Boolean, bookId: String, source: String, chapterId: String?, price: String?) =
        track("unlock_balance", JSONObject().put("insufficient", insufficient).put("book_id", bookId)
            .put("source", source).put("chapter_id", chapterId).put("price", price))

    /** A book tapped in a list: its place in the list and ranking, the list, page and module. */
    @JvmStatic
    fun trackClick(index: Int, listPosition: Int, listName: String?, source: String, moduleName: String?, data: String) {
        // The data argument is sent as book_id. The two positions are sent unchanged.
        track("book_click", JSONObject()
            .put("index", index).put("list_position", listPosition).put("list_name", listName)
            .put("source_page", source).put("module_name", moduleName).put("book_id", data))
    }

    /**
     * This and trackBookClick both forward to trackClick with arguments in the same order, so all
     * three names send the same book_click event.
     */
    @JvmStatic
    fun track(index: Int, listPosition: Int, listName: String?, source: String, moduleName: String?, data: String) =
        trackClick(index, listPosition, listName, source, moduleName, data)

    @JvmStatic
    fun trackBookClick(index: Int, listPosition: Int, listName: String?, source: String, moduleName: String?, data: String) =
        trackClick(index, listPosition, listName, source, moduleName, data)

    @JvmStatic
    fun trackBookRead(bookId: String, source: String?, position: Any?, refreshing: Boolean) {
        // position is sent as its string form, or left out when null.
        track("book_read", JSONObject().put("book_id", bookId).put("source_page", source)
            .put("source_position", position?.toString()).put("is_refresh", refreshing))
    }

    @JvmStatic
    fun identify(userId: Int) {
        // The SDK's login takes a string, so user id 42 is sent as "42".
        sensorsApi?.login(userId.toString())
    }

    @JvmStatic
    fun setUserId(userId: Int) = identify(userId)

    @JvmStatic
    fun trackLoginSuccess(userId: Int) {
        // identify runs first so that login_success is already tied to the user's id.
        identify(userId)
        track("login_success", JSONObject().put("user_id", userId))
    }

    @JvmStatic
    fun trackRegister(method: String?, error: String?) {
        track("sign_up", JSONObject().put("method", method).put("error", error))
    }

    @JvmStatic
    fun trackSignUp(method: String?, error: String?) = trackRegister(method, error)

    /**
     * Fills entry with "other" and derives success from error. A null error gives is_success true,
     * and any error string gives false.
     */
    @JvmStatic
    fun trackLogin(method: String?, error: String?) = trackLogin(method, "other", error, error == null)

    @JvmStatic
    fun trackLogin(method: String?, entry: String, error: String?, success: Boolean) {
        track("login", JSONObject().put("method", method).put("entry", entry)
            .put("error", error).put("is_success", success))
    }

    /**
     * Sends the same login event as trackLogin. Here is_success comes from the caller, not from
     * error.
     */
    @JvmStatic
    fun trackLoginFailed(method: String?, entry: String, error: String?, success: Boolean) =
        trackLogin(method, entry, error, success)

    @JvmStatic
    fun trackCreateOrder(
        orderAmount: Any?, orderPrice: Any?, productAmount: Any?, orderId: Any?, version: String,
        sourcePage: String?, viewType: Any?, productName: Any?, purchaseType: Any?, channel: Any?
    ) {
        // Arguments typed Any? are put as given, so each property's JSON type follows what the
        // caller passed.
        track("create_order", JSONObject().put("order_amount", orderAmount).put("order_price", orderPrice)
            .put("product_amount", productAmount).put("order_id", orderId).put("version", version)
            .put("source_page", sourcePage).put("view_type", viewType).put("product_name", productName)
            .put("purchase_type", purchaseType).put("channel", channel))
    }

    @JvmStatic
    fun trackPurchase(
        coins: Int, price: Float, bonus: Int, productId: String?, success: Boolean, platform: Any?,
        version: String, sourcePage: String?, error: String?
    ) {
        // price is widened to Double before it is put, and platform is sent as its string form or
        // left out when null.
        track("purchase", JSONObject().put("coins", coins).put("price", price.toDouble()).put("bonus", bonus)
            .put("product_id", productId).put("is_success", success).put("platform", platform?.toString())
            .put("version", version).put("source_page", sourcePage).put("error", error))
    }

    @JvmStatic
    fun trackOrderResult(error: String?, success: Boolean) {
        // A null error leaves the error key out, so only is_success is sent.
        track("order_result", JSONObject().put("error", error).put("is_success", success))
    }
}
