/*
 * Builds accessibility events sourced from virtual children of the root view and hands them up the
 * view hierarchy to be sent.
 */
package io.flutter.view

import android.view.View
import android.view.accessibility.AccessibilityEvent

// Accessibility bridge: sends events for the virtual nodes under the root view [rootView].
class AccessibilityBridge(val rootView: View) {
    fun obtainEvent(virtualViewId: Int, eventType: Int): AccessibilityEvent {
        val event = AccessibilityEvent.obtain(eventType)
        // The root view's package name is set as the event's package.
        event.packageName = rootView.context.packageName
        event.setSource(rootView, virtualViewId)
        return event
    }

    fun sendEvent(virtualViewId: Int, eventType: Int) = sendEvent(obtainEvent(virtualViewId, eventType))

    fun sendEvent(event: AccessibilityEvent) {
        // A root view with no parent drops the event.
        rootView.parent?.requestSendAccessibilityEvent(rootView, event)
    }
}
