package com.elritix.common.network

import cloud.ShelfItem
import com.facebook.appevents.cloudbridge.c_2
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the Retrofit services of the app's backend at [apiUrl]. Every request carries the app
 * headers that StoreProvider puts in c_2 and, once a user is signed in, the bearer token.
 */
class NetworkClient {

    class AuthHeader(var token: String = "")

    /** The token is stored with its prefix: "Bearer <token>". */
    val authHeaderHolder: Lazy<AuthHeader> = lazyOf(AuthHeader())

    val clock = ServerClock()

    val moshi: Moshi = ShelfItem.register(Moshi.Builder()).build()

    private val retrofit: Retrofit by lazy {
        val okHttp = OkHttpClient.Builder().addInterceptor { chain ->
            val builder = chain.request().newBuilder()
                .header("Accept", "application/vnd.api.v1.0+json; charset: utf-8")
            headers().forEach { (name, value) -> if (value != null) builder.header(name, value) }
            val token = authHeaderHolder.value.token
            if (token.removePrefix("Bearer").isNotBlank()) builder.header("Authorization", token)
            chain.proceed(builder.build()).also { clock.update(it.headers.getDate("Date")) }
        }.build()
        Retrofit.Builder()
            .baseUrl(apiUrl)
            .client(okHttp)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    private fun headers() = listOf(
        "User-Agent" to c_2.b,
        "X-App-Version" to c_2.f,
        "X-App-Fc" to c_2.e,
        "Device-Uuid" to c_2.g_3,
        "Accept-Language" to c_2.h,
        "X-TIMEZONE" to c_2.i,
        "X-OPERATOR" to c_2.j
    )

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    fun <T> createApi(service: Class<T>): T = create(service)

    companion object {
        /** The API address (StoreConfig.apiUrl); StoreProvider sets it before building a client. */
        @JvmStatic
        var apiUrl: String = "https://store-api.example/"
    }
}
