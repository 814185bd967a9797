package io.flutter.view

import android.view.View
import android.view.accessibility.AccessibilityEvent

// Accessibility bridge: sends events for the virtual nodes under the root view [a].
class AccessibilityBridge(val a: View) {
    fun d(virtualViewId: Int, eventType: Int): AccessibilityEvent {
        val event = AccessibilityEvent.obtain(eventType)
        event.packageName = a.context.packageName
        event.setSource(a, virtualViewId)
        return event
    }

    fun g(virtualViewId: Int, eventType: Int) = h(d(virtualViewId, eventType))

    fun h(event: AccessibilityEvent) {
        a.parent?.requestSendAccessibilityEvent(a, event)
    }
}
