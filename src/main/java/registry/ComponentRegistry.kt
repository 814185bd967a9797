/*
 * Takes a RegistrationCallback that carries a dispatcher, for registration.
 */
package registry

import plugin.bridge.RegistrationCallback

interface ComponentRegistry {
    fun register(callback: RegistrationCallback)
}
