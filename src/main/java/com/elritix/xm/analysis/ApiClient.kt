/*
 * Builds one shared OkHttp client on first use that sends the configured user agent and logs no
 * traffic.
 */
package com.elritix.xm.analysis

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object ApiClient {
  val httpClient by lazy {
    OkHttpClient.Builder()
      .addInterceptor(UserAgentInterceptor(AnalysisConfig.mUA))
      .addInterceptor(HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.NONE
      })
      .build()
  }
}
