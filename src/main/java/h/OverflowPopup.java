package h;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** The overflow popup, shown below its anchor. */
public class OverflowPopup {
    public Object e;
    private final PopupWindow window;

    public OverflowPopup(View content, View anchor) {
        this.window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.e = anchor;
    }

    public boolean b() {
        return this.window.isShowing();
    }

    public void d(int x, int y, boolean useOffsets, boolean showTitle) {
        this.window.showAsDropDown((View) this.e, x, y);
    }
}
