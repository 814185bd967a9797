/*
 * Groups the encoder maps, fallback encoder and null policy that a JsonWriter takes.
 */
package encoders

class JsonEncoderConfig(
    val objectEncoders: Map<Class<*>, Encoder>,
    val valueEncoders: Map<Class<*>, Encoder>,
    val fallbackEncoder: Encoder,
    val ignoreNullValues: Boolean
)
