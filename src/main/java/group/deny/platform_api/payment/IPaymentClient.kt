/*
 * Base for store payment clients: subclasses supply the connection, product queries, the purchase
 * flow, consumption and result handling. As a lifecycle observer, its create and resume hooks are
 * fixed no-ops, while its other hooks can be overridden.
 */
package group.deny.platform_api.payment

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Observable
import jf.ProductsResult
import java.util.ArrayList

abstract class IPaymentClient : DefaultLifecycleObserver {
  companion object {
    /**
     * Shorthand that queries products with productType 0; a null list is passed on unchanged.
     */
    fun IPaymentClient.queryProductsOf(products: ArrayList<String>?) = queryProducts(productType = 0, products)
  }

  final override fun onCreate(owner: LifecycleOwner) {

  }

  override fun onStart(owner: LifecycleOwner) {

  }

  final override fun onResume(owner: LifecycleOwner) {

  }

  override fun onPause(owner: LifecycleOwner) {
  }

  override fun onStop(owner: LifecycleOwner) {
  }

  override fun onDestroy(owner: LifecycleOwner) {
  }

  abstract fun startConnection()

  abstract fun queryProducts(productType: Int, products: ArrayList<String>?): ProductsResult

  abstract fun consumePurchase(token: String, id: String)

  abstract fun launchBillingFlow(fragment: Fragment?, skuId: String, productType: Int, obfuscatedProfileId: String)

  abstract fun endConnection()

  abstract fun ready(): Observable<Boolean>

  abstract fun getChannelName(): String

  abstract fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
