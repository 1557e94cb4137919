// Stand-in for the AdColony SDK's entry point (shrunk name a_2, AdColony). configure(app, appId) configures it
// (l() then gives the version; empty means not configured). Requests answer on the main thread: a zone id that is
// empty is not filled; any other fills, its ad carrying the markup given as option "adm". j(listener) collects the
// signals that go into a bid request: the app id and the device's screen, encoded.
package com.adcolony.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class a_2 {
    public static final ExecutorService a = Executors.newSingleThreadExecutor();
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The controller: the zones by id. */
    public static final com.vungle.warren.utility.d.Controller controller = com.vungle.warren.utility.d.i();
    static q_2 rewardListener;
    private static Application application;
    private static String appId = "";

    public static boolean configure(Application app, String id) {
        if (id == null || id.isEmpty()) return false;
        application = app;
        appId = id;
        com.vungle.warren.utility.d.e = true;
        return true;
    }

    public static String l() {
        return appId.isEmpty() ? "" : "4.8.0";
    }

    static s_2 zone(String zoneId, int type) {
        s_2 zone = controller.u.get(zoneId);
        if (zone == null) {
            zone = new s_2(zoneId);
            controller.u.put(zoneId, zone);
        }
        zone.d_3 = type;
        zone.i = type != 1;
        return zone;
    }

    public static boolean m(String zoneId, e_2 listener, c_2 size, b_2 options) {
        if (l().isEmpty()) return false;
        MAIN.post(() -> {
            s_2 zone = zone(zoneId, 1);
            if (zoneId.isEmpty()) listener.onRequestNotFilled(zone);
            else listener.onRequestFilled(new d(application, zoneId, size, options.get("adm"), listener));
        });
        return true;
    }

    public static boolean o(String zoneId, o_2 listener, b_2 options) {
        if (l().isEmpty()) return false;
        MAIN.post(() -> {
            s_2 zone = zone(zoneId, 0);
            if (zoneId.isEmpty()) listener.onRequestNotFilled(zone);
            else listener.onRequestFilled(new j_2(zoneId, options.get("adm"), listener));
        });
        return true;
    }

    public static boolean q(q_2 listener) {
        rewardListener = listener;
        return true;
    }

    public static void j(r_2 listener) {
        a.execute(() -> {
            if (l().isEmpty()) {
                listener.onFailure();
                return;
            }
            android.util.DisplayMetrics metrics = application.getResources().getDisplayMetrics();
            String data = appId + ";" + metrics.widthPixels + "x" + metrics.heightPixels;
            listener.onSuccess(Base64.encodeToString(data.getBytes(), Base64.NO_WRAP));
        });
    }
}
