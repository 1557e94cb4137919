// Stand-in for Play Core's relocated rounding helper (obfuscated e0_2): u rounds a float to the
// nearest int; b adds the second throwable to the first's suppressed ones.
package com.google.android.play.core.assetpacks;

public final class e0_2 {
    public static int u(float value) {
        return Math.round(value);
    }

    public static void b(Throwable target, Throwable suppressed) {
        target.addSuppressed(suppressed);
    }
}
