package com.google.android.gms.internal.measurement;

/** Hook run before the flags are read; the flags here need nothing done. */
public class FlagsHook {
    /**
     * Does nothing, so calling it any number of times is harmless.
     */
    public static void prepare() {
    }
}
