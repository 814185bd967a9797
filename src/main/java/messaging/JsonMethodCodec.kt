/*
 * JSON method codec type with a shared INSTANCE, exposed as a static field by @JvmField.
 */
package messaging

class JsonMethodCodec {
    companion object {
        @JvmField val INSTANCE = JsonMethodCodec()
    }
}
