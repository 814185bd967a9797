package s1;

import android.content.SharedPreferences;

/** Reads the TCF prefs again when one of them changes. */
public class TcfPrefListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final Frontend owner;

    public TcfPrefListener(Frontend owner) {
        this.owner = owner;
    }

    /**
     * The key can be null when the prefs are cleared, so it is checked before the prefix test.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key != null && key.startsWith("IABTCF_")) {
            // A delay of zero reruns the TCF read at once rather than waiting.
            this.owner.tcfTask.schedule(0L);
        }
    }
}
