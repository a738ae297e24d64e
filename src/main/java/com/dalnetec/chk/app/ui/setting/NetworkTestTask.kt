/*
 * Runs on each subscription and reports only through text lines: the server host, the looked-up
 * addresses, then one request's status and time, then completion. A failing step emits its error
 * as a line, and the next step still runs.
 */
package com.dalnetec.chk.app.ui.setting

import com.elritix.common.network.NetworkClient
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL

/** The steps of the network check against the app's server: name lookup, then one request; each step emits a line. */
class NetworkTestTask(private val activity: NetworkTesterActivity) : ObservableOnSubscribe<String> {
    override fun subscribe(emitter: ObservableEmitter<String>) {
        // A malformed apiUrl throws here, before any line is emitted, and Observable.create hands
        // that to the subscriber as an error.
        val url = URL(NetworkClient.apiUrl)
        emitter.onNext("Server: ${url.host}")
        try {
            val addresses = InetAddress.getAllByName(url.host).joinToString { it.hostAddress ?: "" }
            emitter.onNext("Lookup: $addresses")
        } catch (e: Exception) {
            emitter.onNext("Lookup failed: $e")
        }
        // The clock starts before the connection opens, so the time covers connecting and waiting
        // for the status, each bounded by the 10-second timeouts below.
        val start = System.currentTimeMillis()
        try {
            val connection = url.openConnection() as HttpURLConnection
            val code = try {
                connection.connectTimeout = 10_000
                connection.readTimeout = 10_000
                connection.responseCode
            } finally {
                connection.disconnect()
            }
            emitter.onNext("Request: HTTP $code in ${System.currentTimeMillis() - start} ms")
        } catch (e: Exception) {
            emitter.onNext("Request failed: $e")
        }
        emitter.onComplete()
    }
}
