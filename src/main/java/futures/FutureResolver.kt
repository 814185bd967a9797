/*
 * Answers a query for a given FutureCompleter with an untyped result.
 */
package futures

interface FutureResolver {
    fun query(completer: FutureCompleter): Any?
}
