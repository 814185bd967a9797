package controllers

import trackers.NetworkStateTracker

// Pre-28 "network metered" checker.
class NetworkMeteredChecker(tracker: NetworkStateTracker) : ConstraintChecker by TrackerConstraintChecker(tracker, 6)
