/*
 * Empty class that is passed to FutureResolver.query and holds no state.
 */
package futures

class FutureCompleter
