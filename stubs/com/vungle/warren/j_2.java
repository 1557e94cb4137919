// Stand-in for the Vungle SDK: banners (obfuscated j_2). c loads a banner like Vungle.loadAd; b
// hands out the loaded banner's view, or null when none is loaded.
package com.vungle.warren;

public final class j_2 {
    private j_2() {
    }

    public static void c(String placementId, String markup, i_2 config, w_2 callback) {
        Vungle.loadAd(placementId, markup, null, callback);
    }

    public static t1_2 b(String placementId, String markup, i_2 config, h0_2 callback) {
        if (!Vungle.take(placementId, markup)) return null;
        return new t1_2(Vungle.context, placementId, config, callback);
    }
}
