/*
 * Reports a finished resize to a ResultSink as a map with width and height.
 */
package async

import channels.ResultSink

class ResizeResultCallback(val result: ResultSink) {
    fun run(width: Double, height: Double) = result.success(mapOf("width" to width, "height" to height))
}
