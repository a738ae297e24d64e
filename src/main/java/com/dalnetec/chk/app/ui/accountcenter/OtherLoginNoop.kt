/*
 * Shared stateless action with an empty body, used by OtherLoginClick.
 */
package com.dalnetec.chk.app.ui.accountcenter

/**
 * 点击其他登录不需要进行操作
 */
internal object OtherLoginNoop : () -> Unit {
    override fun invoke() { }
}
