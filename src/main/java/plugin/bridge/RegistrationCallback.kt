/*
 * Wraps a ChannelDispatcher so it can be passed to ComponentRegistry.register.
 */
package plugin.bridge

class RegistrationCallback(val dispatcher: ChannelDispatcher)
