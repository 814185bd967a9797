package constraints

object ConfigConstants {
    val TAG = "WM-WorkConstraintsTracker"
}
