/*
 * Runs a text action on the given text, or lists the available text actions.
 */
package processtext

import channels.ResultSink

interface ProcessTextHandler {
    fun processTextAction(id: String?, text: String?, readOnly: Boolean, result: ResultSink)
    fun queryTextActions(): Any?
}
