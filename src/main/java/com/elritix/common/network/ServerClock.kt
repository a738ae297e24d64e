package com.elritix.common.network

import io.reactivex.subjects.BehaviorSubject
import java.util.Date

/** The server's clock as its responses' Date headers show it; offset is server minus device time, in seconds. */
class ServerClock {

    class ServerTime(val offset: Long = 0L)

    val serverTime: BehaviorSubject<ServerTime> = BehaviorSubject.createDefault(ServerTime())

    fun update(serverDate: Date?) {
        if (serverDate == null) return
        serverTime.onNext(ServerTime((serverDate.time - System.currentTimeMillis()) / 1000L))
    }
}
