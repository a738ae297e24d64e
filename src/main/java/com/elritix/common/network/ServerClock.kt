package com.elritix.common.network

import java.util.Date

/** The server's clock as its responses' Date headers show it; offset is server minus device time, in seconds. */
class ServerClock {

    class ServerTime(val offset: Long = 0L)

    /** The latest server time seen; no offset until a response has come. */
    class Latest {
        @Volatile
        var value: ServerTime = ServerTime()
            internal set
    }

    val serverTime = Latest()

    fun update(serverDate: Date?) {
        if (serverDate == null) return
        serverTime.value = ServerTime((serverDate.time - System.currentTimeMillis()) / 1000L)
    }
}
