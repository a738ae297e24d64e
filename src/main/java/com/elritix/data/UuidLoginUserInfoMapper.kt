/*
 * Takes only the user field of an AuthModel and converts it to UserInfo through toUserInfoResult,
 * ignoring the rest of the model.
 */
package com.elritix.data

import com.elritix.data.network.model.AuthModel
import converter.toUserInfoResult
import model.UserInfo

object UuidLoginUserInfoMapper : (AuthModel) -> UserInfo {
    override fun invoke(it: AuthModel): UserInfo {
        return it.user.toUserInfoResult()
    }

}
