/*
 * Passes AppLovin results on to a MediationAd. A shown ad's revenue goes to reportRevenue with 1
 * as the second argument. Each load error code becomes one postAction call with a text and two
 * numbers chosen per known code.
 */
package com.cleversolutions.adapters.applovin;

import com.applovin.mediation.MaxAd;

import com.cleversolutions.ads.mediation.MediationAd;

/**
 * Reports AppLovin results on the mediated ad: revenue of a shown ad and load errors by code.
 */
public final class AppLovinUtils {
    private AppLovinUtils() {
    }

    public static void reportRevenue(MediationAd ad, MaxAd maxAd) {
        ad.reportRevenue(maxAd.getRevenue(), 1);
    }

    /**
     * Without a message, an unknown code is posted as "Error " plus the code, e.g. code 5 gives
     * "Error 5".
     */
    public static void reportError(MediationAd ad, int code) {
        reportError(ad, code, null);
    }

    /** 204 is no fill, -103/-1009 no connection, -1001 a timeout, -5603 an invalid ad unit. */
    static void reportError(MediationAd ad, int code, String message) {
        // Known codes post fixed texts and ignore message; -103 and -1009 share one branch and
        // post the same values.
        switch (code) {
            case 204:
                ad.postAction("No Fill", 3, -1f);
                break;
            case -103:
            case -1009:
                ad.postAction("No connection", 2, 10f);
                break;
            case -1001:
                ad.postAction("Timeout", 0, -1f);
                break;
            case -5603:
                ad.postAction("Invalid ad unit", 6, 360f);
                break;
            default:
                ad.postAction(message != null ? message : "Error " + code, 0, -1f);
        }
    }
}
