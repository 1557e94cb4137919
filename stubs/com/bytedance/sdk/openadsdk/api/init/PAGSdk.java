// Stand-in for the Pangle SDK: its initialization (keeps the app context) and version.
package com.bytedance.sdk.openadsdk.api.init;

import android.content.Context;

public final class PAGSdk {
    private static Context context;

    /**
     * The real init also takes a config and an init callback; here it finishes at once and reports
     * no result.
     */
    public static void init(Context context) {
        PAGSdk.context = context.getApplicationContext();
    }

    public static Context context() {
        return context;
    }

    public static String getSDKVersion() {
        return "5.2.0.7";
    }
}
