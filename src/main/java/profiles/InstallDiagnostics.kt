/*
 * Receives install result codes with optional details, and triggers compressed diagnostic logging.
 */
package profiles

import java.io.Serializable

interface InstallDiagnostics {
    fun onInstallResult(code: Int, serializable: Serializable?)
    fun logDiagnosticCompressed()
}
