/*
 * A platform channel with a JSON message codec, a fixed kind of 4 and an optional task queue.
 */
package channels

import messaging.BinaryMessenger
import messaging.JsonMessageCodec

class SystemChannel(messenger: BinaryMessenger, name: String, codec: JsonMessageCodec, val taskQueue: Any?) :
    PlatformChannel(messenger, name, codec, 4)
