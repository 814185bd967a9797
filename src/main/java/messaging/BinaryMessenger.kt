/*
 * Binds a handler, which may be null, to a named channel on a messenger.
 */
package messaging

interface BinaryMessenger {
    fun setMessageHandler(channel: String, handler: BinaryMessengerHolder?)
}
