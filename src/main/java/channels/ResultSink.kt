/*
 * Receives the outcome of a method call as a success, an error or not-implemented.
 */
package channels

interface ResultSink {
    fun success(result: Any?)
    fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
    fun notImplemented()
}
