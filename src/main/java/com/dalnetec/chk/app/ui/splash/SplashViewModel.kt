/*
 * Holds the splash activity and the three repositories that SplashActivity passes in, plus a
 * subject of Splash that the activity fills from cache and, once the intro counter reaches 2,
 * observes.
 */
package com.dalnetec.chk.app.ui.splash

import androidx.work.impl.e_2
import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.DataRepository
import com.elritix.data.RecommendDataRepository
import com.elritix.data.UserDataRepository
import domain.Splash

class SplashViewModel(
    context: SplashActivity,
    recommendRepo: RecommendDataRepository,
    userRepo: UserDataRepository,
    repo: DataRepository
):  BaseViewModel(0) {
    val activity: SplashActivity = context
    val recommendRepository: RecommendDataRepository = recommendRepo
    val userRepository: UserDataRepository = userRepo
    val repository: DataRepository = repo
    val subject: io.reactivex.subjects.c_2<Splash> = e_2.k("create(...)")
}
