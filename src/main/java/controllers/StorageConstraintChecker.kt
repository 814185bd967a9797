package controllers

import trackers.NetworkStateTracker

// Pre-28 "network metered" checker.
class StorageConstraintChecker(tracker: NetworkStateTracker) : ConstraintChecker by ConstraintCheckNetwork(tracker, 6)
