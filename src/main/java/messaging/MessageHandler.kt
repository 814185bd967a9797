/*
 * Handles an accessibility message, with a MethodCall given as the reply target.
 */
package messaging

import common.MethodCall

interface MessageHandler {
    fun handleAccessibilityMessage(message: Any?, result: MethodCall)
}
