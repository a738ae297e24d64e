/*
 * Sends asynchronous GET requests with app and device headers read from MessageMapper, passing the
 * outcome to the caller's OkHttp Callback. A single OkHttpClient is built on the first request and
 * reused afterwards.
 */
package com.elritix.compontent.jsbridge.offline.net

import ai.MessageMapper
import okhttp3.Callback
import okhttp3.OkHttpClient

class HttpClient {

    fun sendRequest(url: String, callback: Callback) {
        val builder = okhttp3.Request.Builder();
        builder.url(url);
        builder.header("Accept", "application/vnd.api.v1.0+json; charset: utf-8");
        builder.header("User-Agent", MessageMapper.UA);
        builder.header("X-App-Version", MessageMapper.APP_VERSION);
        builder.header("X-App-Fc", MessageMapper.appFc);

        builder.header("Device-Uuid", MessageMapper.DEVICE_ID)
        builder.header("Accept-Language", MessageMapper.LANG)
        builder.header("X-TIMEZONE", MessageMapper.TIMEZONE)
        builder.header("X-OPERATOR", MessageMapper.OPERATOR_INFO)
        // enqueue returns at once, and the callback runs later on an OkHttp worker thread, not the
        // caller's.
        okClient.newCall(builder.build()).enqueue(callback)
    }

    private val okClient: OkHttpClient by lazy {
        OkHttpClient.Builder().build()
    }

}
