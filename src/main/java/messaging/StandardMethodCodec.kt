/*
 * Standard method codec type, reached through its shared INSTANCE field.
 */
package messaging

class StandardMethodCodec {
    companion object {
        @JvmField val INSTANCE = StandardMethodCodec()
    }
}
