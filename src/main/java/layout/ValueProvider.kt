/*
 * Supplies child views, free space, layout height and view edges for layout calculations.
 */
package layout

import android.view.View

interface ValueProvider {
    fun getChildView(index: Int): View?
    fun computeFreeSpace(): Int
    fun getLayoutHeight(): Int
    fun computeBottomEdge(view: View): Int
    fun computeTopEdge(view: View): Int
}
