package com.dalnetec.chk.app.ui.setting

/** Stores one book's auto-subscribe switch in the library table of the session's repository. */
class AutoSubscribeUpdateTask(
    val session: UserSession,
    val bookId: Int,
    val autoSubscribe: Boolean
) : qf.a_2 {
    override fun run() {
        session.repository.setAutoSubscribe(bookId, autoSubscribe)
    }
}
