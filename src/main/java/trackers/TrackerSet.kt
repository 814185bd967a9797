/*
 * Groups a context with the four trackers for battery charging, battery not low, storage not low
 * and network state.
 */
package trackers

import android.content.Context

class TrackerSet(
    val context: Context,
    val batteryChargingTracker: ConstraintTracker,
    val batteryNotLowTracker: BatteryNotLowTracker,
    val storageNotLowTracker: ConstraintTracker,
    val networkStateTracker: NetworkStateTracker
)
