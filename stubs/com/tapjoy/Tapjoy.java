// Stand-in for the Tapjoy SDK (com.tapjoy): the session. connect() with a non-empty SDK key connects;
// placements are looked up by name and shown over the activity last given.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import java.lang.ref.WeakReference;

public final class Tapjoy {
    private static volatile boolean connected;
    private static WeakReference<Activity> activity = new WeakReference<>(null);

    public static boolean connect(Context context, String sdkKey) {
        connected = sdkKey != null && !sdkKey.isEmpty();
        return connected;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setActivity(Activity activity) {
        Tapjoy.activity = new WeakReference<>(activity);
    }

    static Activity getActivity() {
        return activity.get();
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return connected ? new TJPlacement(name, listener) : null;
    }

    public static String getVersion() {
        return "12.11.1";
    }
}
