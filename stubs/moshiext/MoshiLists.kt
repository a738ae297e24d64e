// Stand-in for the Moshi list helpers (a List<T> to and from JSON), under the name the code calls.
package moshiext

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

object MoshiLists {
    private fun <T> adapter(moshi: Moshi, type: Class<T>): JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, type))

    @JvmStatic
    fun <T> listToJson(moshi: Moshi, type: Class<T>, list: List<T>): String = adapter(moshi, type).toJson(list)

    @JvmStatic
    fun <T> listFromJson(moshi: Moshi, type: Class<T>, json: String): List<T>? = adapter(moshi, type).fromJson(json)
}
