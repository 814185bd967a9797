/*
 * Adapts one constraint tracker to a single constraint kind and emits the tracker's current state
 * once per collection.
 */
package controllers

import flow.Flow
import model.ConstraintSpec
import support.FlowCollector
import trackers.BatteryNotLowTracker
import trackers.ConstraintTracker

class TrackerConstraintChecker(val tracker: ConstraintTracker, val kind: Int) : ConstraintChecker {
    constructor(tracker: BatteryNotLowTracker) : this(tracker, 1)

    override fun hasConstraint(spec: ConstraintSpec) = kind in spec.constraints

    /**
     * The set passed in is ignored; only this checker's own kind is tested.
     */
    override fun track(constraints: Set<Int>): Flow = object : Flow {
        override suspend fun collect(collector: FlowCollector) = collector.emit(tracker.isMet(kind))
    }
}
