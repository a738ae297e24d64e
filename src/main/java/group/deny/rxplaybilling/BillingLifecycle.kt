/*
 * Reacts to a lifecycle owner's events: once added as an observer, the library calls create on
 * ON_CREATE and destroy on ON_DESTROY.
 */
package group.deny.rxplaybilling

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent as c0
import androidx.lifecycle.LifecycleObserver as q_2

class BillingLifecycle : q_2 {
  @c0(Lifecycle.Event.ON_CREATE)
  fun create() {
    throw NullPointerException()
  }

  @c0(Lifecycle.Event.ON_DESTROY)
  fun destroy() {
    throw NullPointerException()
  }
}
