/*
 * Declares the view lifecycle, geometry, touch, direction and focus operations that a
 * platform-view channel forwards to an implementation.
 */
package channels

import async.ResizeResultCallback

interface PlatformViewChannelHandler {
    fun createView(request: PlatformViewCreation)
    fun createHybridView(request: PlatformViewCreation)
    fun dispose(viewId: Int)
    /**
     * The resize result goes back through onComplete, which reports width and height to a
     * ResultSink.
     */
    fun resize(request: ResizeData, onComplete: ResizeResultCallback)
    fun offset(viewId: Int, top: Double, left: Double)
    fun onTouch(touch: TouchEventData)
    fun synchronizeToNativeViewHierarchy(yes: Boolean)
    fun setDirection(viewId: Int, direction: Int)
    fun clearFocus(viewId: Int)
}
