// Stand-in for the InMobi SDK's entry point: init with an account id (an empty one fails), version.
package com.inmobi.sdk;

import android.content.Context;
import org.json.JSONObject;

public final class InMobiSdk {
    private static volatile boolean initialized;

    /**
     * The consent object is ignored here, while InMobi applies it as the user's GDPR consent.
     */
    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        if (accountId == null || accountId.isEmpty()) {
            listener.onInitializationComplete(new Error("Account id is empty"));
            return;
        }
        initialized = true;
        listener.onInitializationComplete(null);
    }

    public static boolean isSDKInitialized() {
        return initialized;
    }

    public static String getVersion() {
        return "10.1.2";
    }
}
