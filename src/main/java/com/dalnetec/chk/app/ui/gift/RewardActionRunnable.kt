/*
 * An RxJava Action whose effect depends on kind: 0 pushes a success result into a RewardViewModel,
 * and any other value sends a SplashActivity home.
 */
package com.dalnetec.chk.app.ui.gift

import com.dalnetec.chk.app.ui.splash.SplashActivity
import io.reactivex.functions.Action
import resource.EmptyState
import resource.Resource

class RewardActionRunnable(
    val target: Any,
    val kind: Int
) : Action {
    override fun run() {
        // The target must match kind, or the cast throws ClassCastException when the action runs.
        when (kind) {
            0 -> (target as RewardViewModel).rewardResultSubject.onNext(Resource<Int>(EmptyState.SUCCESS, null))
            else -> (target as SplashActivity).navigateHome()
        }
    }
}
