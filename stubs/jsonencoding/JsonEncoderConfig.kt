// Stand-in for Firebase encoders' JSON data-encoder settings (the encoders per class, the fallback,
// and whether null values are left out).
package jsonencoding

class JsonEncoderConfig(
    val objectEncoders: Map<Class<*>, (Any) -> Any?> = emptyMap(),
    val valueEncoders: Map<Class<*>, (Any) -> String> = emptyMap(),
    val fallbackEncoder: ((Any) -> Any?)? = null,
    val ignoreNullValues: Boolean = false
)
