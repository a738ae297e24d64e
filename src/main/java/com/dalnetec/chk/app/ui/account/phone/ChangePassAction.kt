/*
 * Completion callback for ChangePassViewModel requests: type SUCCESS emits on successSubject, and
 * every other type emits a fixed text on messageSubject.
 */
package com.dalnetec.chk.app.ui.account.phone

class ChangePassAction(
    val target: ChangePassViewModel,
    val type: Int
) : qf.a_2 {

    override fun run() {
        when (type) {
            SUCCESS -> target.successSubject.onNext(Any())
            else -> target.messageSubject.onNext("短信验证码发送成功")
        }
    }

    companion object {
        const val SUCCESS = 0
        const val MESSAGE = 1
    }
}
