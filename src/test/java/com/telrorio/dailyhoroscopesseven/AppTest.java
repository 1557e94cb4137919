/*
 * Gives every test class here one @After hook that tears down what the app's start left behind. It
 * first drains the ad SDK's worker handler, so no queued task runs against state being reset. Then
 * it stops Koin and puts the ad SDK's statics back to their unset values.
 */
package com.telrorio.dailyhoroscopesseven;

import static org.robolectric.Shadows.shadowOf;

import com.cleversolutions.ads.android.CAS;
import com.cleversolutions.basement.AppExecutors;
import com.cleversolutions.internal.content.FullscreenContent;
import com.cleversolutions.internal.impl.DefaultSettings;
import com.cleversolutions.internal.services.ActivityTracker;
import com.cleversolutions.internal.services.CoreState;
import com.cleversolutions.internal.services.MediationLoader;

import org.junit.After;
import org.koin.core.context.GlobalContext;

/**
 * Robolectric runs all tests in one process but starts the Application from the manifest anew for each. After a
 * test, the process-wide state that the Application's start sets up (Koin, the ad SDK's statics) is reset, so
 * the next test's start finds it as a new process would.
 */
public abstract class AppTest {
    @After
    public void endProcess() {
        // the SDK's worker thread outlives the test: its pending tasks go, and the running one ends here
        AppExecutors.workerHandler.removeCallbacksAndMessages(null);
        shadowOf(AppExecutors.workerHandler.getLooper()).idle();
        // Without this, the next test's Application start would call Koin again and throw
        // KoinAppAlreadyStartedException, as AppStartTest's second test shows.
        GlobalContext.INSTANCE.stopKoin();
        CAS.manager = null;
        CoreState.INSTANCE.getActiveAds().clear();
        CoreState.INSTANCE.setTestAdMode(null);
        CoreState.INSTANCE.setInitialized(false);
        CoreState.INSTANCE.getConsentManager().checked = false;
        CoreState.INSTANCE.getAnalytics().setFlags(4);
        // A new tracker replaces the one from the finished test, so nothing it held carries over.
        CoreState.contextService = new ActivityTracker(null, null);
        CoreState.INSTANCE.getActivityCallbacks().setHasActivity(false);
        // Setting a queue's head to null drops every entry reachable from it in one step; the same
        // is done for the main-thread queue and the pending fullscreen tasks below.
        CoreState.INSTANCE.getActivityCallbacks().getListeners().head = null;
        CoreState.INSTANCE.getMainThreadQueue().head = null;
        FullscreenContent.ShowingState.getShowingTimeStamp().set(0);
        FullscreenContent.ShowingState.getPendingTasks().head = null;
        // an ad the app left on screen no longer counts as showing (else the next test's loads wait behind it)
        FullscreenContent showing = FullscreenContent.ShowingState.getCurrent();
        if (showing != null) showing.resetState(null);
        ((DefaultSettings) CAS.settings).setInterstitialInterval(-1);
        MediationLoader.INSTANCE.setAdapterCache(null);
    }
}
