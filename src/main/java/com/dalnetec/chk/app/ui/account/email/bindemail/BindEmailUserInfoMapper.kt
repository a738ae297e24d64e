/*
 * Ignores the incoming Benefits and returns the SingleSource from userRepository.getUserInfo(), so
 * the next stage receives user info.
 */
package com.dalnetec.chk.app.ui.account.email.bindemail

import io.reactivex.SingleSource as w_2
import oe.Benefits
import model.UserInfo

class BindEmailUserInfoMapper(private val model: BindOrLoginEmailViewModel) :
    (Benefits) -> w_2<out UserInfo> {
    override fun invoke(p1: Benefits): w_2<out UserInfo> = model.userRepository.getUserInfo()
}
