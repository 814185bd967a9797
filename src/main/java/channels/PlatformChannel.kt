/*
 * Binds a named channel to a messenger and keeps its current handler.
 */
package channels

import messaging.BinaryMessenger
import messaging.BinaryMessengerHolder

open class PlatformChannel(val messenger: BinaryMessenger, val name: String, val codec: Any, val kind: Int) {
    var handler: Any? = null

    fun setHandler(handler: BinaryMessengerHolder?) {
        // Kept locally as well, so the handler can be read back.
        this.handler = handler
        messenger.setMessageHandler(name, handler)
    }
}
