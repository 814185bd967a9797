/*
 * Carries what is needed to create one platform view: id, type, logical bounds, direction, display
 * mode and optional raw parameter bytes.
 */
package channels

import java.nio.ByteBuffer

data class PlatformViewCreation(
    val viewId: Int,
    val viewType: String?,
    val logicalTop: Double,
    val logicalLeft: Double,
    val logicalWidth: Double,
    val logicalHeight: Double,
    val direction: Int,
    val displayMode: Int,
    val params: ByteBuffer?
)
