/*
 * Forwards activity pause and resume events to the IronSource SDK, skipping activities whose class
 * name begins with com.ironsource.sdk. Any throwable from the name check or the SDK call is logged
 * under the CAS tag rather than thrown into the app's lifecycle dispatch. The other callbacks only
 * require their arguments to be non-null.
 */
package com.cleversolutions.adapters.ironsource;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.ironsource.mediationsdk.IronSource;

import text.StringMatching;
import java.util.Objects;

public final class IronSourceLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Objects.requireNonNull(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Objects.requireNonNull(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Objects.requireNonNull(activity, "activity");
        // Catching Throwable keeps an SDK failure from propagating out of the lifecycle callback
        // into the host activity.
        try {
            if (!StringMatching.startsWith(activity.getClass().getName(), "com.ironsource.sdk.", false, 2)) {
                IronSource.onPause(activity);
            }
        } catch (Throwable e) {
            Log.e("CAS", "IronSource Activity lifecycle", e);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Objects.requireNonNull(activity, "activity");
        try {
            // Resume uses the same class-name filter as pause, so the SDK only receives matching
            // pause and resume calls for the same activities.
            if (!StringMatching.startsWith(activity.getClass().getName(), "com.ironsource.sdk.", false, 2)) {
                IronSource.onResume(activity);
            }
        } catch (Throwable e) {
            Log.e("CAS", "IronSource Activity lifecycle", e);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Objects.requireNonNull(activity, "activity");
        // Only this callback also requires its Bundle to be non-null.
        Objects.requireNonNull(bundle, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Objects.requireNonNull(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Objects.requireNonNull(activity, "activity");
    }
}
