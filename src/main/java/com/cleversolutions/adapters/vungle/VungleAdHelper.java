package com.cleversolutions.adapters.vungle;

import com.cleversolutions.ads.mediation.MediationAd;
import com.vungle.warren.error.VungleException;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * The banner map holds weak values, so a collected banner leaves an entry whose get() returns
 * null, and callers treat that the same as no entry.
 */
public final class VungleAdHelper {
    // Banner currently registered for each placement
    public static final HashMap<String, WeakReference<VungleBannerAd>> banners;

    static {
        banners = new HashMap<>();
    }

    // Translates a Vungle error code into a failure reported on the given ad
    public static final void reportError(MediationAd ad, VungleException exception) {
        String exMessage;
        String message;
        int hint;
        // A null exception maps to -1 and takes the default branch. Only the 360, expiry (0), code
        // 8 (5) and no-connection (10) branches pass a value other than -1.
        switch (exception == null ? -1 : exception.c) {
            case 1 -> {
                message = "No Fill";
                hint = 3;
                exMessage = message;
            }
            // These codes pass on the SDK's own message with hint 6.
            case 3, 5, 12, 13, 17, 18, 19, 28, 29, 30, 34, 35, 36 ->
                    {
                        ad.postAction(exception.getLocalizedMessage(), 6, 360.0f);
                        return;
                    }
            case 4, 37 ->
                    {
                        message = "Ad Expired";
                        hint = 1001;
                        ad.postAction(message, hint, (float)0);
                        return;
                    }
            // Branches that assign exMessage instead of returning fall through to the single
            // report at the end, with value -1.
            case 6, 7, 9, 16 ->
                    {
                        message = "Not initialized";
                        hint = 0;
                        exMessage = message;
                    }
            // VungleBannerAd also raises code 8 itself when another instance owns the placement.
            case 8 ->
                    {
                        message = "Instance already presenting or loading";
                        hint = 0;
                        ad.postAction(message, hint, (float)5);
                        return;
                    }
            case 10, 25 ->
                    {
                        message = "Operation canceled";
                        hint = 0;
                        exMessage = message;
                    }
            case 11, 20, 23, 24, 33, 38 ->
                    {
                        message = "No connection";
                        hint = 2;
                        ad.postAction(message, hint, (float)10);
                        return;
                    }
            case 14, 21, 22, 26 ->
                    {
                        hint = 2;
                        ad.postAction("Server error", hint, (float)-1);
                        return;
                    }
            case 15 ->
                    {
                        message = "Already playing";
                        hint = 0;
                        exMessage = message;
                    }
            case 27, 31, 32 ->
                    {
                        message = "WebView Error";
                        hint = 0;
                        exMessage = message;
                    }
            default ->
                    {
                        hint = 0;
                        ad.postAction("Unknown error", hint, (float)-1);
                        return;
                    }
        }
        ad.postAction(exMessage, hint, (float)-1);
    }
}
