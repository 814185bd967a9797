/*
 * Wraps a PopupWindow sized to its content and drops it down below the anchor.
 */
package h;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** The overflow popup, shown below its anchor. */
public class OverflowPopup {
    public Object anchor;
    private final PopupWindow window;

    public OverflowPopup(View content, View anchor) {
        this.window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.anchor = anchor;
    }

    public boolean isShowing() {
        return this.window.isShowing();
    }

    public void show(int x, int y, boolean useOffsets, boolean showTitle) {
        // By this point the anchor must be a View; x and y shift the popup from the anchor's
        // bottom-left corner.
        this.window.showAsDropDown((View) this.anchor, x, y);
    }
}
