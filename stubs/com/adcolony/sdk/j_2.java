// Stand-in for the AdColony SDK's interstitial (shrunk name j_2): i its zone id. h() shows it once, when not
// expired: opened, a reward for a rewarded zone, then closed after DISPLAY_MILLIS. An ad expires EXPIRY_MILLIS after
// it filled.
package com.adcolony.sdk;

public class j_2 {
    public static final long DISPLAY_MILLIS = 5000L;
    public static final long EXPIRY_MILLIS = 3600000L;

    public final String i;
    public final String markup;
    private final o_2 listener;
    private final long filledAt = System.currentTimeMillis();
    private boolean shown;
    private boolean destroyed;

    j_2(String zoneId, String markup, o_2 listener) {
        this.i = zoneId;
        this.markup = markup;
        this.listener = listener;
    }

    public boolean d() {
        return System.currentTimeMillis() - filledAt > EXPIRY_MILLIS;
    }

    public boolean h() {
        // Expiry is only checked here, and onExpiring is never called, unlike AdColony.
        if (shown || destroyed || d()) return false;
        shown = true;
        a_2.MAIN.post(() -> {
            listener.onOpened(this);
            s_2 zone = a_2.controller.u.get(i);
            q_2 rewards = a_2.rewardListener;
            // The reward comes at open, while AdColony rewards when the video completes.
            if (zone != null && zone.i && rewards != null) rewards.onReward(new p_2(i));
            a_2.MAIN.postDelayed(() -> listener.onClosed(this), DISPLAY_MILLIS);
        });
        return true;
    }

    public boolean b() {
        destroyed = true;
        return true;
    }
}
