/*
 * Abstract ViewGroup that exposes its top and bottom padding through plain getters.
 */
package layout

import android.content.Context
import android.view.ViewGroup

abstract class ViewContainer(context: Context) : ViewGroup(context) {
    fun getTopPadding() = paddingTop

    fun getBottomPadding() = paddingBottom
}
