// Stand-in for the Moshi list helper (a List<T> to JSON), under the name the code calls it by.
package json

import com.squareup.moshi.Moshi
import moshiext.MoshiLists

fun <T> listToJson(moshi: Moshi, type: Class<T>, list: List<T>): String = MoshiLists.listToJson(moshi, type, list)
