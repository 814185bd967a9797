/*
 * Margin layout params that carry an extra Rect for each child's decoration insets.
 */
package layout

import android.graphics.Rect
import android.view.ViewGroup

class ViewLayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    val decorInsets = Rect()
}
