/*
 * Packages one deferred call as a Runnable that can be handed to an executor or handler and run
 * later. The constructor stores an integer selector and two untyped operands, and run casts the
 * operands to the types the selected branch expects and then makes that one call. Most branches
 * only forward to another method. Branch 5 notifies activity listeners and may show an
 * interstitial when the user comes back to the app, and branch 9 registers one experiment as
 * active. A wrong operand type is caught only when the task runs, as a ClassCastException.
 */
package androidx.window.embedding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import abtesting.AbTesting;
import abtesting.ExperimentInfo;

import com.applovin.exoplayer2.b.g;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.m.n_2;
import com.cleversolutions.basement.ChainedList;
import com.cleversolutions.internal.InternalsKt;
import com.cleversolutions.internal.content.FullscreenContent;
import com.cleversolutions.internal.impl.ManagerImpl;
import com.cleversolutions.internal.services.ActivityLifecycleTracker;
import com.cleversolutions.internal.services.ActivityListener;
import com.cleversolutions.internal.services.AdManagerHolder;
import com.cleversolutions.internal.services.CoreState;
import com.google.firebase.abt.AbtException;
import com.inmobi.media.ah;
import com.inmobi.media.cv;
import com.inmobi.media.hr;
import com.my.target.d2_2;
import com.my.target.e9_2;
import com.yandex.mobile.ads.common.AdImpressionData;

import events.Event;
import events.EventHandler;

import experiments.ExperimentPayload;

import inappmessaging.ExperimentActivator;

import intents.IntentHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import logging.Logging;

import kotlin.jvm.internal.Intrinsics;


/**
 * Runnable that performs one of several deferred calls; {@code type} selects the call,
 * {@code target} and {@code argument} are its two operands.
 */
public final class f_2 implements Runnable {
    /**
     * Selects the branch of run. It is fixed at construction, so one instance makes the same call
     * every time it runs.
     */
    public final int type;
    /**
     * First operand, usually the object the call acts on. Its runtime type must match the cast in
     * the selected branch, or run throws ClassCastException.
     */
    public final Object target;
    /**
     * Second operand, which is passed to the call or read by it. It is also cast only inside run.
     */
    public final Object argument;

    /**
     * Constructor arguments come in another order than the fields: type is the last argument but
     * the first field.
     */
    public f_2(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Each branch returns right after its call, so one run makes one call. Exceptions from that
     * call reach whoever runs the task, except those that branches 5 and 9 catch.
     */
    @Override
    public final void run() {
        // type is fixed at construction. Any value outside 0–14 runs the default branch, so its
        // operand types must match that call.
        switch (type) {
            case 0:
                ExtensionEmbeddingBackend.SplitListenerWrapper.a((ExtensionEmbeddingBackend.SplitListenerWrapper) this.target, (List) this.argument);
                return;
            case 1:
                g.a_2.g((g.a_2) this.target, (String) this.argument);
                return;
            case 2:
                g.a_2.b((g.a_2) this.target, (e_2) this.argument);
                return;
            case 3:
                com.applovin.exoplayer2.d.g.a_2.f((com.applovin.exoplayer2.d.g.a_2) this.target, (com.applovin.exoplayer2.d.g) this.argument);
                return;
            case 4:
                n_2.a_2.a((n_2.a_2) this.target, (Exception) this.argument);
                return;
            case 5:
                {
                    ActivityLifecycleTracker tracker = (ActivityLifecycleTracker) this.target;
                    Activity activity = (Activity) this.argument;
                    // These Kotlin checks throw NullPointerException with the given message, so a
                    // null tracker or activity stops the branch before any listener is notified.
                    Intrinsics.checkNotNull(tracker, "this$0");
                    Intrinsics.checkNotNull(activity, "$activity");
                    // Notify every registered listener, walking the linked list of nodes
                    ChainedList.Node next;
                    // next is read before the listener runs, so the walk continues from the
                    // successor the node had at that moment. A Throwable from one listener is
                    // logged, and the remaining listeners are still called.
                    for (ChainedList.Node node = tracker.getListeners().head; node != null; node = next) {
                        next = node.next;
                        try {
                            ((ActivityListener) node.value).onActivityChanged(activity);
                        } catch (Throwable th) {
                            Log.e("CAS", "From event", th);
                        }
                    }
                    // The flag is cleared before any show attempt, so the check below runs once
                    // each time the flag is set, whether or not an interstitial ends up shown.
                    if (tracker.getHasActivity()) {
                        tracker.setHasActivity(false);
                        CoreState services = CoreState.INSTANCE;
                        AdManagerHolder pending = services.getAppReturnHolder();
                        if (pending != null) {
                            // A set cancelled flag consumes this pass: it is cleared and nothing is shown,
                            // and a later pass can proceed.
                            if (pending.getCancelled()) {
                                pending.setCancelled(false);
                            } else {
                                ManagerImpl manager = pending.getManager();
                                if (manager == null) {
                                    // A holder without a manager is dropped, so later passes find
                                    // no pending holder and skip this block.
                                    services.setAppReturnHolder(null);
                                } else {
                                    FullscreenContent.ShowingState content = FullscreenContent.ShowingState;
                                    // While fullscreen content is already showing, nothing is
                                    // shown and the holder stays set for a later pass.
                                    if (!content.isShowing()) {
                                        long time = System.currentTimeMillis();
                                        // Both gaps must hold: at least 10000 ms since the holder's timestamp
                                        // and 60000 ms since showingTimeStamp. For example, with
                                        // timestamp = 0 and showingTimeStamp = 30000, the earliest call is at
                                        // time 90000.
                                        if (time >= pending.getTimestamp() + 10000L && time >= content.getShowingTimeStamp().get() + 60000L) {
                                            manager.showInterstitial(activity, pending.getCallback());
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This runs whatever happened above. While the core state is not ready, the
                    // main-thread queue is passed to runAll on every activity change.
                    if (!CoreState.INSTANCE.isReady()) {
                        InternalsKt.runAll(CoreState.INSTANCE.getMainThreadQueue());
                    }
                    return;
                }
            case 6:
                {
                    com.google.android.exoplayer2.audio.a_2.a_3 dispatcher = (com.google.android.exoplayer2.audio.a_2.a_3) this.target;
                    String value = (String) this.argument;
                    com.google.android.exoplayer2.audio.a_2 listener = dispatcher.b;
                    listener.d(value);
                    return;
                }
            case 7:
                {
                    com.google.android.exoplayer2.drm.b_2.a_2 holder = (com.google.android.exoplayer2.drm.b_2.a_2) this.target;
                    ((com.google.android.exoplayer2.drm.b_2) this.argument).B(holder.a, holder.b);
                    return;
                }
            case 8:
                {
                    // Only the entry's key is used, as the handler. The entry's value is ignored.
                    Map.Entry entry = (Map.Entry) this.target;
                    Event event = (Event) this.argument;
                    ((EventHandler) entry.getKey()).handle(event);
                    return;
                }
            case 9:
                {
                    ExperimentActivator activator = (ExperimentActivator) this.target;
                    ExperimentPayload payload = (ExperimentPayload) this.argument;
                    // A null activator throws NullPointerException here, outside the try, so the
                    // catch below does not handle it.
                    Objects.requireNonNull(activator);
                    // Any AbtException raised between here and setActiveExperiments is logged and
                    // swallowed. Other exceptions propagate out of run.
                    try {
                        Logging.info("Updating active experiment: " + payload.toString());
                        AbTesting abTesting = activator.abTesting;
                        ExperimentInfo info = new ExperimentInfo(payload.getExperimentId(), payload.getVariantId(), payload.getTriggerEvent(), new Date(payload.getExperimentStartTimeMillis()), payload.getTriggerTimeoutMillis(), payload.getTimeToLiveMillis());
                        abTesting.ensureAnalyticsAvailable();
                        // The full map, with triggerEvent still in it, is validated before
                        // anything is registered.
                        ExperimentInfo.validate(info.toMap());
                        ArrayList<ExperimentInfo> list = new ArrayList<>();
                        Map<String, String> map = info.toMap();
                        ((HashMap) map).remove("triggerEvent");
                        list.add(ExperimentInfo.fromMap(map));
                        // The list holds this one experiment only.
                        abTesting.setActiveExperiments(list);
                    } catch (AbtException abtException) {
                        Log.e("FIAM.Headless", "Unable to set experiment as active with ABT, missing analytics?\n" + abtException.getMessage());
                    }
                    return;
                }
            case 10:
                ((IntentHandler) this.target).handle((Intent) this.argument);
                return;
            case 11:
                ah.j((ah) this.target, (hr) this.argument);
                return;
            case 12:
                cv.a((cv) this.target, (String) this.argument);
                return;
            case 13:
                d2_2.a((d2_2) this.target, (Context) this.argument);
                return;
            case 14:
                e9_2.a((e9_2) this.target, (String) this.argument);
                return;
            default:
                com.yandex.mobile.ads.banner.d.d((com.yandex.mobile.ads.banner.d) this.target, (AdImpressionData) this.argument);
                return;
        }
    }
}
