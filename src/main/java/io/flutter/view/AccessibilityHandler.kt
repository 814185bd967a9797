package io.flutter.view

class AccessibilityHandler(val a: AccessibilityBridge)
