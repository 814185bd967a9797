/*
 * Answers every platform-view call with a null success, whatever its method or arguments.
 */
package callbacks

import channels.ResultSink
import common.MethodCall
import messaging.BinaryMessengerHolder

class NoOpResultHandler(val kind: Int) : BinaryMessengerHolder {
    override fun handlePlatformViewCall(call: MethodCall, result: ResultSink) = result.success(null)
}
