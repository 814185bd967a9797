package s1;

import android.content.SharedPreferences;

/** Reads the TCF prefs again when one of them changes. */
public class P0_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final Q0_2 owner;

    public P0_2(Q0_2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key != null && key.startsWith("IABTCF_")) {
            this.owner.v_2.b(0L);
        }
    }
}
