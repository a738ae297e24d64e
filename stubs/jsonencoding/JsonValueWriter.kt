// Stand-in for Firebase encoders' JSON value writer: each object is turned into a JSON value by its
// class's encoder (or the fallback) and written to the writer.
package jsonencoding

import org.json.JSONObject
import java.io.Writer

class JsonValueWriter(
    val writer: Writer,
    private val objectEncoders: Map<Class<*>, (Any) -> Any?>,
    private val valueEncoders: Map<Class<*>, (Any) -> String>,
    private val fallbackEncoder: ((Any) -> Any?)?,
    private val ignoreNullValues: Boolean
) {
    fun add(value: Any?): JsonValueWriter {
        val json: Any? = when {
            value == null -> JSONObject.NULL
            valueEncoders.containsKey(value.javaClass) -> JSONObject.quote(valueEncoders.getValue(value.javaClass)(value))
            objectEncoders.containsKey(value.javaClass) -> JSONObject.wrap(objectEncoders.getValue(value.javaClass)(value))
            fallbackEncoder != null -> JSONObject.wrap(fallbackEncoder.invoke(value))
            else -> JSONObject.wrap(value)
        }
        if (json is JSONObject && ignoreNullValues) json.keys().asSequence().toList().forEach { if (json.isNull(it)) json.remove(it) }
        writer.write(json.toString())
        return this
    }

    fun finish() {
        writer.flush()
    }
}
