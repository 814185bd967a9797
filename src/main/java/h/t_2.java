package h;

import android.graphics.Typeface;
import android.widget.TextView;

/** Applies a TextView's font: the view, the typeface applied, and whether an async font is still wanted. */
public class t_2 {
    public final TextView a;
    public Typeface l;
    public boolean m = true;

    public t_2(TextView view) {
        this.a = view;
    }
}
