// Stand-in for Play Core's relocated rounding helper (obfuscated e0_2): u rounds a float to the
// nearest int.
package com.google.android.play.core.assetpacks;

public final class e0_2 {
    public static int u(float value) {
        return Math.round(value);
    }
}
