package trackers

// Tracks a system state; says whether constraint [kind] holds now.
abstract class ConstraintTracker {
    /**
     * Returns whether the state for kind holds at the time of the call.
     */
    abstract fun isMet(kind: Int): Boolean
}
