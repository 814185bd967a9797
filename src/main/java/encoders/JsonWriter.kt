/*
 * Streams values as JSON through Android's JsonWriter. Nulls, strings, booleans, numbers, maps,
 * iterables and arrays are written directly, and other types go to encoders looked up by runtime
 * class. Fields go through add, which skips null values when ignoreNullValues is set. Call finish
 * to flush the output.
 */
package encoders

import java.io.Writer

// Writes one value: an object encoder adds fields with [add], a value encoder writes one value with [write].
typealias Encoder = (Any, JsonWriter) -> Unit

class JsonWriter(
    val writer: Writer,
    val objectEncoders: Map<Class<*>, Encoder>,
    val valueEncoders: Map<Class<*>, Encoder>,
    val fallbackEncoder: Encoder,
    val ignoreNullValues: Boolean
) {
    private val json = android.util.JsonWriter(writer)

    fun write(value: Any?) {
        when (value) {
            null -> json.nullValue()
            is String -> json.value(value)
            is Boolean -> json.value(value)
            is Number -> json.value(value)
            is Map<*, *> -> {
                json.beginObject()
                // Keys are turned into strings with toString, so a key 1 is written as "1".
                value.forEach { (k, v) -> add(k.toString(), v) }
                json.endObject()
            }
            is Iterable<*> -> {
                json.beginArray()
                value.forEach(::write)
                json.endArray()
            }
            is Array<*> -> write(value.asList())
            else -> valueEncoders[value.javaClass]?.invoke(value, this) ?: run {
                json.beginObject()
                (objectEncoders[value.javaClass] ?: fallbackEncoder)(value, this)
                json.endObject()
            }
        }
    }

    fun add(name: String, value: Any?): JsonWriter {
        if (value != null || !ignoreNullValues) {
            json.name(name)
            write(value)
        }
        return this
    }

    fun finish() = json.flush()
}
