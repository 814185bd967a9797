package controllers

import trackers.NetworkStateTracker

// Pre-28 "network not roaming" checker.
class NetworkNotRoamingChecker(tracker: NetworkStateTracker) : ConstraintChecker by TrackerConstraintChecker(tracker, 5)
