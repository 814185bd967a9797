/*
 * JSON message codec type, shared through INSTANCE, which @JvmField makes a static field for Java.
 */
package messaging

class JsonMessageCodec {
    companion object {
        @JvmField val INSTANCE = JsonMessageCodec()
    }
}
