// Stand-in for the app's backend server: JSON helpers of the stand-in server (untyped maps and
// lists read and written with Moshi).
package stubs.server

import com.squareup.moshi.Moshi

typealias Obj = MutableMap<String, Any?>

internal object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)

    fun parse(text: String): Any? = if (text.isBlank()) null else norm(adapter.fromJson(text))

    fun write(value: Any?): String = adapter.serializeNulls().toJson(value)

    /** Mutable maps and lists, and whole numbers as Int (or Long when large). */
    fun norm(v: Any?): Any? = when (v) {
        is Map<*, *> -> v.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key.toString() to norm(it.value) }
        is List<*> -> v.mapTo(ArrayList()) { norm(it) }
        is Double -> if (v % 1.0 != 0.0) v else if (v in -2e9..2e9) v.toInt() else v.toLong()
        else -> v
    }
}

internal fun obj(vararg pairs: Pair<String, Any?>): Obj = linkedMapOf(*pairs)

internal fun Any?.int(): Int = when (this) {
    is Number -> toInt()
    is String -> toIntOrNull() ?: toDoubleOrNull()?.toInt() ?: 0
    is Boolean -> if (this) 1 else 0
    else -> 0
}

internal fun Any?.long(): Long = (this as? Number)?.toLong() ?: (this as? String)?.toLongOrNull() ?: 0L

internal fun Any?.str(): String = this?.toString() ?: ""

internal fun Any?.bool(): Boolean = when (this) {
    is Boolean -> this
    is Number -> toInt() != 0
    is String -> this == "true" || this == "1"
    else -> false
}

@Suppress("UNCHECKED_CAST")
internal fun Any?.objs(): MutableList<Obj> = (this as? MutableList<Obj>) ?: ArrayList()

internal fun Any?.ints(): List<Int> = (this as? List<*>)?.map { it.int() } ?: emptyList()

@Suppress("UNCHECKED_CAST")
internal fun Any?.asObj(): Obj = (this as? Obj) ?: LinkedHashMap()

internal fun Obj.i(key: String) = this[key].int()

internal fun Obj.s(key: String) = this[key].str()

/** Answers the app turns into an error: HTTP status [http], and [code] and [message] in the body. */
class ApiError(val http: Int, val code: Int, message: String) : RuntimeException(message)
