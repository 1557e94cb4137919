// Stand-in for the AdColony SDK's banner sizes (shrunk name c_2): c MREC, d banner, e leaderboard.
package com.adcolony.sdk;

public final class c_2 {
    /**
     * AdColony also has a 160x600 skyscraper size, which is absent here.
     */
    public static final c_2 c = new c_2(300, 250);
    public static final c_2 d = new c_2(320, 50);
    public static final c_2 e = new c_2(728, 90);

    public final int width;
    public final int height;

    private c_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
