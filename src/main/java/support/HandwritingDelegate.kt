/*
 * Holds an input method manager together with the view it serves.
 */
package support

import android.view.View
import android.view.inputmethod.InputMethodManager

class HandwritingDelegate(val inputMethodManager: InputMethodManager, val view: View)
