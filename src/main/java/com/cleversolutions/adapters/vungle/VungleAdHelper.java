/*
 * Holds the banner registry and the error mapping shared by the Vungle adapters. The banners map
 * links a placement id to a weak reference to the banner ad that holds that placement.
 * VungleBannerAd checks the map before and after loading, so a second instance on the same
 * placement can be refused while the first one is live and unconsumed. reportError turns a
 * VungleException's code into exactly one postAction call on the given ad, with a message, a
 * numeric code and a float third argument.
 */
package com.cleversolutions.adapters.vungle;

import com.cleversolutions.ads.mediation.MediationAd;
import com.vungle.warren.error.VungleException;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class VungleAdHelper {
    // Banner currently registered for each placement
    public static final HashMap<String, WeakReference<VungleBannerAd>> banners;

    static {
        banners = new HashMap<>();
    }

    // Translates a Vungle error code into a failure reported on the given ad
    public static final void reportError(MediationAd ad, VungleException exception) {
        // Cases that set exMessage fall through to the last postAction with -1f as the third
        // argument. All other cases make their own call and return early.
        String exMessage;
        String message;
        int code;
        // A null exception maps to -1, which matches no listed code, so it reaches default and
        // reports "Unknown error" with code 0.
        switch (exception == null ? -1 : exception.c) {
            case 1 -> {
                message = "No Fill";
                code = 3;
                exMessage = message;
            }
            // These codes pass on the SDK's own message with code 6.
            case 3, 5, 12, 13, 17, 18, 19, 28, 29, 30, 34, 35, 36 ->
                    {
                        // The exception is non-null here, because only a null exception gives -1,
                        // so getLocalizedMessage is called on a real object.
                        ad.postAction(exception.getLocalizedMessage(), 6, 360.0f);
                        return;
                    }
            case 4, 37 ->
                    {
                        message = "Ad Expired";
                        // Expired ads use code 1001 and 0f as the third argument instead of -1f.
                        code = 1001;
                        ad.postAction(message, code, 0f);
                        return;
                    }
            case 6, 7, 9, 16 ->
                    {
                        message = "Not initialized";
                        code = 0;
                        exMessage = message;
                    }
            // VungleBannerAd raises code 8 itself when another banner still holds the placement.
            case 8 ->
                    {
                        message = "Instance already presenting or loading";
                        code = 0;
                        ad.postAction(message, code, 5f);
                        return;
                    }
            case 10, 25 ->
                    {
                        message = "Operation canceled";
                        code = 0;
                        exMessage = message;
                    }
            case 11, 20, 23, 24, 33, 38 ->
                    {
                        message = "No connection";
                        code = 2;
                        // Connection failures use code 2 with 10f, while server errors below use
                        // the same code 2 with -1f.
                        ad.postAction(message, code, 10f);
                        return;
                    }
            case 14, 21, 22, 26 ->
                    {
                        code = 2;
                        ad.postAction("Server error", code, -1f);
                        return;
                    }
            case 15 ->
                    {
                        message = "Already playing";
                        code = 0;
                        exMessage = message;
                    }
            case 27, 31, 32 ->
                    {
                        message = "WebView Error";
                        code = 0;
                        exMessage = message;
                    }
            default ->
                    {
                        code = 0;
                        ad.postAction("Unknown error", code, -1f);
                        return;
                    }
        }
        // For example, code 1 reaches this line as postAction("No Fill", 3, -1f).
        ad.postAction(exMessage, code, -1f);
    }
}
