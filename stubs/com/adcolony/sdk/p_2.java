// Stand-in for the AdColony SDK's reward (shrunk name p_2): the zone it was earned in.
package com.adcolony.sdk;

/**
 * Holds only the zone; AdColony's reward also has amount, name and success.
 */
public class p_2 {
    public final String zoneId;

    p_2(String zoneId) {
        this.zoneId = zoneId;
    }
}
