/*
 * The stream contract: collect suspends while pushing values to the collector.
 */
package flow

import support.FlowCollector

interface Flow {
    suspend fun collect(collector: FlowCollector)
}
