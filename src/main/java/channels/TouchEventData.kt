/*
 * Carries the fields of one touch event for a platform view, with pointer properties and
 * coordinates kept as untyped raw values.
 */
package channels

data class TouchEventData(
    val viewId: Int,
    val downTime: Number,
    val eventTime: Number,
    val action: Int,
    val pointerCount: Int,
    val rawPointerProperties: Any?,
    val rawPointerCoords: Any?,
    val metaState: Int,
    val buttonState: Int,
    val xPrecision: Float,
    val yPrecision: Float,
    val deviceId: Int,
    val edgeFlags: Int,
    val source: Int,
    val flags: Int,
    val motionEventId: Long
)
