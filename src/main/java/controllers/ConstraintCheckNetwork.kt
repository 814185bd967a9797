package controllers

import flow.Flow
import model.ConstraintSpec
import support.CoroutineContext
import trackers.BatteryNotLowTracker
import trackers.ConstraintTracker

class ConstraintCheckNetwork(val tracker: ConstraintTracker, val kind: Int) : ConstraintChecker {
    constructor(tracker: BatteryNotLowTracker) : this(tracker, 1)

    override fun hasConstraint(spec: ConstraintSpec) = kind in spec.constraints

    override fun track(constraints: Set<Int>): Flow = object : Flow {
        override suspend fun collect(collector: CoroutineContext) = collector.emit(tracker.isMet(kind))
    }
}
