package h;

import android.view.View;

/** The menu presenter: the menu, its view, the overflow popup shown and the runnable posted to open it. */
public class MenuPresenter {
    public g.MenuModel menu;
    public View menuView;
    public OverflowPopup overflowPopup;
    public Runnable postedOpenRunnable;

    /**
     * The popup and the posted runnable start null; only the menu and its view are set here.
     */
    public MenuPresenter(g.MenuModel menu, View menuView) {
        this.menu = menu;
        this.menuView = menuView;
    }
}
