/*
 * Stream helpers that wrap one flow in another.
 */
package flow

import support.FlowCollector
import symbols.NullSymbol

object Flows {
    fun distinctUntilChanged(flow: Flow): Flow = object : Flow {
        override suspend fun collect(collector: FlowCollector) {
            // Starting from the sentinel lets the first value through, even null; for example, 1,
            // 1, 2, 1 emits 1, 2, 1.
            var last: Any? = NullSymbol.NULL
            flow.collect {
                if (it != last) {
                    last = it
                    collector.emit(it)
                }
            }
        }
    }
}
