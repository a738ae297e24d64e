package com.google.android.gms.internal.measurement

import com.elritix.common.transform.ComposeTransformer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import io.reactivex.Single

/** App helpers that R8 merged under this name. */
object v5_2 {

    /** Schedules a request like ComposeTransformer (io, then main thread). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun o(source: Any, unused: Any?): Any =
        ComposeTransformer<Any>().apply(source as Single<Any>)

    /** prefix + number. */
    @JvmStatic
    fun k(number: Int, prefix: String): String = prefix + number

    /** Starts reading a JSON object; the first field value starts as null. */
    @JvmStatic
    fun <T> i(reader: JsonReader, name: String, unused: Int): T? {
        reader.beginObject()
        return null
    }

    /** Writes a value with its adapter, then the name of the next field. */
    @JvmStatic
    fun <T> r(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, nextName: String) {
        adapter.toJson(writer, value)
        writer.name(nextName)
    }

    /** The built string (its capacity and check message are unused). */
    @JvmStatic
    fun z(capacity: Int, text: String, unused: String): String = text
}
