/*
 * Runs one of several deferred actions chosen by taskId, and each branch casts payload to the type
 * it expects, so a task must be built with a matching pair or run throws ClassCastException. The
 * branches retry mediation setup and requests, mark the app as backgrounded, apply settings once
 * the network is connected, and release a spherical view's surfaces. Others persist a string list
 * to SharedPreferences, read an auto-initialization flag from manifest meta-data, or forward the
 * payload to other handlers. Any id other than 0 to 11 goes to the default branch, and branch 3
 * reschedules itself while offline.
 */
package com.cleversolutions.ads.mediation;

import android.content.ContentProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;

import com.cleversolutions.basement.AppExecutors;
import com.cleversolutions.basement.HandlerTask;
import com.cleversolutions.internal.ManagerWrapper;
import com.cleversolutions.internal.impl.ManagerImpl;
import com.cleversolutions.internal.mediation.MediationRequest;
import com.cleversolutions.internal.services.ActivityLifecycleTracker;
import com.cleversolutions.internal.services.CoreState;
import com.cleversolutions.internal.services.SessionTracker;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.inmobi.media.cv;
import com.my.target.c9_2;
import com.my.target.common.MyTargetContentProvider;
import com.my.target.d1_2;
import com.my.target.h7_2;
import com.vungle.warren.utility.d;

import kotlin.jvm.functions.Function0;
import initializer.SdkInitializer;
import prefs.PreferencesStream;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class MediationTask implements Runnable {
    public final Object payload;
    /**
     * Selects the branch in run; only ids 0 to 11 have their own case.
     */
    public final int taskId;

    public MediationTask(Object payload, int taskId) {
        this.taskId = taskId;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                MediationAgent.retryInit((MediationAgent) this.payload);
                return;
            case 1:
                {
                    // A weakly held request may already be collected, in which case nothing
                    // happens.
                    Reference weakRequest = (WeakReference) this.payload;
                    MediationRequest request = (MediationRequest) weakRequest.get();
                    if (request != null) {
                        String logTag = request.getLogTag();
                        // In debug mode a retry message with the auto-request count is passed to
                        // d.Q before the request restarts.
                        if (CoreState.INSTANCE.getDebugMode()) {
                            d.Q(logTag, ' ', "Automatic request retry " + request.getAutoRequestCount(), Log.DEBUG, "CAS");
                        }
                        request.startRequest();
                    }
                    return;
                }
            case 2:
                {
                    ActivityLifecycleTracker tracker = (ActivityLifecycleTracker) this.payload;
                    // Marks that no activity is present and, when a session tracker exists,
                    // records the wall-clock time in ms as the background time.
                    tracker.setHasActivity(false);
                    SessionTracker session = CoreState.sessionTracker;
                    if (session != null) {
                        session.backgroundTime = System.currentTimeMillis();
                    }
                    return;
                }
            case 3:
                {
                    ManagerWrapper wrapper = (ManagerWrapper) this.payload;
                    ManagerImpl manager = wrapper.getManager();
                    // With no manager the branch ends without rescheduling.
                    if (manager != null) {
                        if (CoreState.INSTANCE.getConnectivity().isConnected()) {
                            // Any pending retry is cancelled and its handle cleared so that it
                            // cannot apply the settings a second time.
                            HandlerTask retryTask = wrapper.retryTask;
                            if (retryTask != null) {
                                retryTask.cancel();
                                wrapper.retryTask = null;
                            }
                            manager.applySettings(null);
                        } else {
                            // Not ready yet: check again in 11 seconds
                            wrapper.retryTask = AppExecutors.INSTANCE.postOnWorkerDelayed(11000L, new MediationTask(wrapper, 3));
                        }
                    }
                    return;
                }
            case 4:
                {
                    SphericalGLSurfaceView view = (SphericalGLSurfaceView) this.payload;
                    // Each listener in c gets p called with the surface before the texture and the
                    // surface are released.
                    Surface surface = view.j;
                    if (surface != null) {
                        for (SphericalGLSurfaceView.b_2 listener : view.c) {
                            listener.p(surface);
                        }
                    }
                    SurfaceTexture surfaceTexture = view.i;
                    if (surfaceTexture != null) {
                        surfaceTexture.release();
                    }
                    if (surface != null) {
                        surface.release();
                    }
                    // The fields are nulled so that a second run finds nothing to release.
                    view.i = null;
                    view.j = null;
                    return;
                }
            case 5:
                {
                    FirebaseMessaging messaging = (FirebaseMessaging) this.payload;
                    if (messaging.g.b()) {
                        messaging.g();
                    }
                    return;
                }
            case 6:
                {
                    PreferencesStream stream = (PreferencesStream) this.payload;
                    synchronized (stream.items) {
                        SharedPreferences.Editor editor = stream.preferences.edit();
                        String key = stream.key;
                        StringBuilder builder = new StringBuilder();
                        // Each item is followed by the separator, the trailing one included: items
                        // a and b with separator ',' store 'a,b,'. commit writes synchronously
                        // while the lock on items is held.
                        for (String item : stream.items) {
                            builder.append(item);
                            builder.append(stream.separator);
                        }
                        editor.putString(key, builder.toString()).commit();
                        return;
                    }
                }
            case 7:
                // Branches 7, 9, 10 and the default hand the payload to a static method of its own
                // class.
                cv.c((cv) this.payload);
                return;
            case 8:
                {
                    ContentProvider provider = (MyTargetContentProvider) this.payload;
                    try {
                        Context context = provider.getContext();
                        // A missing or non-zero autoInitMode starts initialization; only an
                        // explicit 0 disables it. A non-Integer value or absent meta-data throws
                        // and is passed to the catch below.
                        Integer autoInitMode = (Integer) context.getPackageManager()
                                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData
                                .get("com.my.target.autoInitMode");
                        if (autoInitMode == null || autoInitMode.intValue() != 0) {
                            // Both the start and any failure go through c9_2.c with a message.
                            c9_2.c("Start autoinitialization");
                            SdkInitializer.initialize(context);
                        }
                    } catch (Throwable e) {
                        c9_2.c("Autoinitialization failed - " + e.getMessage());
                    }
                    return;
                }
            case 9:
                d1_2.a((d1_2) this.payload);
                return;
            case 10:
                h7_2.a((h7_2) this.payload);
                return;
            case 11:
                ((Function0<?>) this.payload).invoke();
                return;
            default:
                // Every taskId outside 0 to 11, negatives included, lands here.
                com.yandex.mobile.ads.banner.d.c((com.yandex.mobile.ads.banner.d) this.payload);
                return;
        }
    }
}
