package group.deny.rxplaybilling

import androidx.lifecycle.Lifecycle
import g.r.c0
import g.r.q_2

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
