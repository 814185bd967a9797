/*
 * Holds the accessibility bridge it works through.
 */
package io.flutter.view

class AccessibilityHandler(val bridge: AccessibilityBridge)
