package controllers

import trackers.NetworkStateTracker

// Pre-28 "network not roaming" checker.
class BatteryConstraintChecker(tracker: NetworkStateTracker) : ConstraintChecker by ConstraintCheckNetwork(tracker, 5)
