// Stand-in for a myTarget SDK internal (obfuscated l2_2): a dismisses the ad.
package com.my.target;

public class l2_2 {
    public boolean dismissed;

    public static void a(l2_2 ad) {
        ad.dismissed = true;
    }
}
