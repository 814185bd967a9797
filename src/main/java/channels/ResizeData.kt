/*
 * Holds a view id with its requested new logical width and height.
 */
package channels

data class ResizeData(val viewId: Int, val newLogicalWidth: Double, val newLogicalHeight: Double)
