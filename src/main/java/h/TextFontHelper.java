package h;

import android.graphics.Typeface;
import android.widget.TextView;

/** Applies a TextView's font: the view, the typeface applied, and whether an async font is still wanted. */
public class TextFontHelper {
    public final TextView textView;
    public Typeface typeface;
    /**
     * Starts true, so an async font is wanted until something clears the flag.
     */
    public boolean asyncFontPending = true;

    public TextFontHelper(TextView view) {
        this.textView = view;
    }
}
