package h;

import android.view.View;

/** The menu presenter: the menu, its view, the overflow popup shown and the runnable posted to open it. */
public class MenuPresenter {
    public g.MenuModel p;
    public View t;
    public OverflowPopup E;
    public Runnable G;

    public MenuPresenter(g.MenuModel menu, View menuView) {
        this.p = menu;
        this.t = menuView;
    }
}
