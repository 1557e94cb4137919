// Stand-in for the AdColony SDK's zone (shrunk name s_2): d() its id, d_3 its type (1 banner, 0 interstitial),
// i whether it rewards; e() tells a valid zone (a non-empty id).
package com.adcolony.sdk;

public class s_2 {
    private final String id;
    public int d_3;
    public boolean i;

    public s_2(String id) {
        this.id = id;
    }

    public String d() {
        return id;
    }

    public boolean e() {
        return !id.isEmpty();
    }
}
