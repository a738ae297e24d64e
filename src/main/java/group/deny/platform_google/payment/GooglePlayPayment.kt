/*
 * Adapts the Play Billing client to IPaymentClient by forwarding store operations to a delegate
 * picked once from the PRODUCT_DETAILS feature check. Lifecycle callbacks drive the connection:
 * onStart connects, onBillingSetupFinished publishes readiness and queries purchases, disconnects
 * retry with backoff, and onStop ends the connection and drops the listener. The listener is kept
 * in a field so that onDestroy can hand it back to the delegate.
 */
package group.deny.platform_google.payment

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import group.deny.platform_api.payment.PaymentListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import group.deny.platform_api.payment.IPaymentClient
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import java.util.ArrayList
import jf.ProductsResult
import kotlin.math.min

class GooglePlayPayment(context: Context) : IPaymentClient(), PurchasesUpdatedListener,
  BillingClientStateListener {
  /**
   * Backoff cap: 15 * 60 * 1000 = 900,000 ms, i.e. 15 minutes.
   */
  private val reconnectMaxDelayMillis = 15 * 60L * 1000
  private val disposables = CompositeDisposable()

  private val channelName = "googleplay"

  /**
   * Holds the last setup result; onDestroy reads its value, and new subscribers get it replayed.
   */
  private val readySubject = BehaviorSubject.create<Boolean>()
  private var paymentListener: PaymentListener? = null

  private val mainHandler = Handler(Looper.getMainLooper())

  private val billingClient = BillingClient
    .newBuilder(context)
    .enablePendingPurchases()
    .setListener(this)
    .build()
  /**
   * Decided at construction: FallbackDelegate when PRODUCT_DETAILS does not report OK, otherwise
   * ServiceDelegate.
   */
  private val billingDelegate =
    if (billingClient.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS).responseCode != BillingClient.BillingResponseCode.OK) FallbackDelegate(billingClient) else ServiceDelegate(billingClient)
  private var retryDelayMillis = 1000L

  override fun onPurchasesUpdated(
    billingResult: BillingResult,
    purchases: MutableList<Purchase>?
  ) {
    // A null purchase list is passed on as empty, so the delegate always receives a list.
    billingDelegate.handlePurchases(
      billingResult,
      purchases ?: arrayListOf(),
    )
  }

  override fun onStart(owner: LifecycleOwner) {
    billingClient.startConnection(this)
  }

  override fun onPause(owner: LifecycleOwner) {
    billingDelegate.setPaymentListener(null)
  }

  override fun onStop(owner: LifecycleOwner) {
    billingClient.endConnection()
    billingDelegate.setPaymentListener(null)
    disposables.dispose()
  }

  /**
   * Re-attaches the retained listener and, only if the last setup reported OK, disables the
   * delegate connection and asks for purchases again.
   */
  override fun onDestroy(owner: LifecycleOwner) {
    billingDelegate.setPaymentListener(paymentListener)
    if (readySubject.value == true) {
      billingDelegate.setConnectionEnabled(false)
      billingDelegate.queryPurchases()
    }
  }



  fun setPaymentListener(listener: PaymentListener) {
    // retain listener to resume
    paymentListener = listener
    // funnel action to delegate
    billingDelegate.setPaymentListener(listener)
  }

  override fun onBillingSetupFinished(result: BillingResult) {
    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
      readySubject.onNext(true)
      billingDelegate.setConnectionEnabled(false)
      billingDelegate.queryPurchases()
    } else {
      readySubject.onNext(false)
    }
  }

  override fun onBillingServiceDisconnected() {
    // reconnect with exponential backoff
    mainHandler.postDelayed({
      billingClient.startConnection(this)
    }, retryDelayMillis)
    // The post uses the delay from before doubling: 1 s, 2 s, 4 s … 512 s, then 1,024,000 is
    // capped to 900,000 ms for every later retry.
    retryDelayMillis = min(2 * retryDelayMillis, reconnectMaxDelayMillis)
  }

  override fun consumePurchase(purchaseToken: String, id: String) {
    billingDelegate.consume(purchaseToken, id)
  }

  override fun launchBillingFlow(
    fragment: Fragment?,
    skuId: String,
    productType: Int,
    obfuscatedProfileId: String
  ) {
    billingDelegate.launch( fragment, skuId, productType, obfuscatedProfileId)
  }

  override fun queryProducts(productType: Int, products: ArrayList<String>?): ProductsResult {
    return billingDelegate.query(productType, products)
  }

  override fun getChannelName(): String {
    return channelName
  }

  override fun ready(): Observable<Boolean> {
    // hide() keeps callers from pushing into the subject; each emitted value, whatever the setup
    // result, is mapped to true.
    return readySubject.hide().map { true }
  }

  override fun endConnection() {
    billingDelegate.clear()
  }

  override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    billingDelegate.handleResult()
  }

  /** Asks the store for purchases not yet consumed; they reach onRestorePurchases. */
  fun queryPurchases() {
    billingDelegate.queryPurchases()
  }

  /**
   * Only toggles the delegate; the billing client itself connects in onStart.
   */
  override fun startConnection() {
    billingDelegate.setConnectionEnabled(true)
  }
}
