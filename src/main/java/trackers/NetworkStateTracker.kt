/*
 * Declares an abstract ConstraintTracker subtype that adds no members of its own.
 */
package trackers

abstract class NetworkStateTracker : ConstraintTracker()
