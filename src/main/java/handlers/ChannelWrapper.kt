/*
 * Wraps a delegate for two jobs: setting a view's pointer icon from a cursor name, and, when kind
 * is 10, forwarding platform-view calls through a new ChannelDispatcher. For any other kind, calls
 * get not-implemented.
 */
package handlers

import android.view.PointerIcon
import android.view.View
import channels.ResultSink
import common.MethodCall
import messaging.BinaryMessengerHolder
import plugin.bridge.ChannelDispatcher

class ChannelWrapper(val kind: Int, val delegate: Any?) : BinaryMessengerHolder {
    fun activateCursor(kind: String?) {
        // The delegate must be a View here, or the cast throws.
        val view = delegate as View
        // A name that is unknown or null falls back to the arrow icon. For example, "click" gives
        // TYPE_HAND.
        view.pointerIcon = PointerIcon.getSystemIcon(view.context, CURSORS[kind] ?: PointerIcon.TYPE_ARROW)
    }

    override fun handlePlatformViewCall(call: MethodCall, result: ResultSink) {
        if (kind == 10) {
            ChannelDispatcher(7, ChannelWrapper(0, (delegate as ChannelDispatcher).delegate)).handlePlatformViewCall(call, result)
        } else {
            result.notImplemented()
        }
    }

    companion object {
        val CURSORS = mapOf("click" to PointerIcon.TYPE_HAND, "text" to PointerIcon.TYPE_TEXT, "none" to PointerIcon.TYPE_NULL)
    }
}
