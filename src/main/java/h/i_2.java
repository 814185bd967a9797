package h;

import android.view.View;

/** The menu presenter: the menu, its view, the overflow popup shown and the runnable posted to open it. */
public class i_2 {
    public g.j_2 p;
    public View t;
    public f_2 E;
    public Runnable G;

    public i_2(g.j_2 menu, View menuView) {
        this.p = menu;
        this.t = menuView;
    }
}
