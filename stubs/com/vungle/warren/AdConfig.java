// Stand-in for the Vungle SDK: the settings of a play (c sets muted) and the banner sizes in dp.
package com.vungle.warren;

public class AdConfig {
    private boolean muted;

    public enum AdSize {
        VUNGLE_MREC(300, 250), BANNER(320, 50), BANNER_SHORT(300, 50), BANNER_LEADERBOARD(728, 90);

        public final int width;
        public final int height;

        AdSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public void c(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }
}
