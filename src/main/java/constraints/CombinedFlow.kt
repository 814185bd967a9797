package constraints

import flow.Flow
import support.FlowCollector

// Kind 0: emits whether every combined constraint flow reports met.
class CombinedFlow(val kind: Int, val flows: Array<Flow>) : Flow {
    override suspend fun collect(collector: FlowCollector) {
        var met = true
        // Each flow is collected to its end before a single value is emitted. With no flows the
        // result is true.
        for (flow in flows) flow.collect { met = met && it == true }
        collector.emit(met)
    }
}
