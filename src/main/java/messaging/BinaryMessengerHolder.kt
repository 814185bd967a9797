/*
 * Handles one incoming method call and reports its outcome to a ResultSink.
 */
package messaging

import channels.ResultSink
import common.MethodCall

interface BinaryMessengerHolder {
    fun handlePlatformViewCall(call: MethodCall, result: ResultSink)
}
