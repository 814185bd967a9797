/*
 * Receives one analytics event, packed in an Android Bundle, for logging.
 */
package events

import android.os.Bundle

interface ResultCallback {
    fun logAnalyticsEvent(bundle: Bundle)
}
