// Stands in for the Flutter engine: keeps each channel's handler and delivers Dart's method calls to it.
package engine

import channels.ResultSink
import common.MethodCall
import messaging.BinaryMessenger
import messaging.BinaryMessengerHolder

class DartMessenger : BinaryMessenger {
    val handlers = HashMap<String, BinaryMessengerHolder?>()

    override fun setMessageHandler(channel: String, handler: BinaryMessengerHolder?) {
        handlers[channel] = handler
    }

    // Returns the reply envelope: [result] on success, [code, message, details] on error, null otherwise.
    fun send(channel: String, method: String, arguments: Any?): List<Any?>? {
        var reply: List<Any?>? = null
        handlers[channel]?.handlePlatformViewCall(MethodCall(method, arguments), object : ResultSink {
            override fun success(result: Any?) {
                reply = listOf(result)
            }

            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                reply = listOf(errorCode, errorMessage, errorDetails)
            }

            override fun notImplemented() {}
        })
        return reply
    }
}
