package common

import channels.ResultSink
import messaging.BinaryMessengerHolder
import plugin.bridge.ChannelDispatcher

// An incoming call, a message reply, or a channel object whose arguments hold its handler.
class MethodCall(val method: String?, var arguments: Any?, val sink: ResultSink? = null) : BinaryMessengerHolder {
    constructor(owner: ChannelDispatcher) : this(null, owner)

    fun reply(reply: Any?) {
        sink?.success(reply)
    }

    override fun handlePlatformViewCall(call: MethodCall, result: ResultSink) {
        if (call.method == "getKeyboardState") {
            result.success((arguments as ChannelDispatcher).delegate ?: HashMap<Long, Long>())
        } else {
            result.notImplemented()
        }
    }
}
