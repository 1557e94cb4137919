/*
 * Implements a dozen callback interfaces in one final class. Each instance captures two objects
 * and an integer kind, and whichever interface method the caller invokes casts those objects to
 * the types that method expects and forwards to them. Only a(o_2, String) and invoke(Object) read
 * kind; the other callbacks ignore it. A mismatch between the constructor values and the interface
 * the instance is used through shows up as a ClassCastException at call time, not at construction.
 * The logging path in run() fans one message out to an asynchronous installation-id lookup and to
 * one executor task per registered listener.
 */
package app.callbacks;

import android.content.Intent;
import android.view.MenuItem;

import androidx.customview.widget.Openable;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import app.analytics.AnalyticsCollector;
import app.analytics.AnalyticsListener;
import app.analytics.SuccessHandler;

import app.cache.ListenerRegistry;
import app.cache.LogTask;
import app.cache.MetricsLogger;

import app.collect.ImmutableCollection;
import app.collect.ImmutableList;
import app.collect.IndexedIterator;
import app.collect.Ordering;

import utils.AppUtils;

import app.events.EventLog;
import app.events.EventRecord;
import app.events.EventType;

import app.intents.IntentHandler;

import app.messages.Message;

import app.player.PlaybackState;

import app.source.MediaLoadData;
import app.source.TrackGroup;

import app.tasks.Action;

import app.trackselection.TrackSelections;
import app.trackselection.TrackSelector;

import app.util.FlagSet;
import app.util.ListenerSet;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.exoplayer2.i_2;
import com.google.android.exoplayer2.k_2;
import com.google.android.exoplayer2.r_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.protobuf.n_2;
import com.my.target.ads.MyTargetView;
import com.my.target.b0_2;
import com.my.target.m4_2;
import com.my.target.n2_2;
import com.my.target.o_2;
import com.my.target.r2_2;
import com.my.target.s8_2;
import com.my.target.s9_2;
import com.my.target.y4_2;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

public final class CallbackHub implements NavigationView.OnNavigationItemSelectedListener, p_2.a_2, ListenerSet.Event, ListenerSet.IterationFinishedEvent, TrackSelector.TrackInfo.Factory, Action, OnSuccessListener, OnCompleteListener, com.my.target.l_2.b_2, b0_2.d {
    // Selects which callback body runs for the two captured values.
    public final int kind;
    /**
     * First captured value. Its runtime type must match the cast in whichever callback method is
     * later invoked.
     */
    public final Object owner;
    /**
     * Second captured value, cast per method like owner. Some methods treat it as a plain String
     * or Intent.
     */
    public final Object payload;

    public CallbackHub(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void a(o_2 output, String errorMessage) {
        // Kind 14 routes to the MyTargetView path. Every other kind value, including ones never
        // meant for this method, falls through to the n2_2 call.
        switch (this.kind) {
            case 14:
                MyTargetView view = (MyTargetView) this.owner;
                y4_2.a_2 delegate = (y4_2.a_2) this.payload;
                s8_2 banner = (s8_2) output;
                int i = MyTargetView.k;
                view.b(banner, errorMessage, delegate);
                break;
            default:
                n2_2.a((n2_2) this.owner, (m4_2) this.payload, (r2_2) output, errorMessage);
                break;
        }
    }

    @Override
    public List buildItems(int type, TrackGroup tracks, int[] suffixes) {
        // owner supplies the shared parameters and payload the text passed to every track info
        // built below.
        TrackSelector.Parameters item = (TrackSelector.Parameters) this.owner;
        String buttonText = (String) this.payload;
        Ordering<Integer> widthLimit = TrackSelector.ORDERING;
        IndexedIterator builder = ImmutableList.EMPTY_ITERATOR;
        AppUtils.checkNonNegative(4, "initialCapacity");
        // Starts with room for four entries. An empty track group leaves the array unused and
        // yields an empty list.
        Object[] items = new Object[4];
        int i = 0;
        int itemCount = 0;
        while (i < tracks.length) {
            // suffixes is indexed with the same i as the track group, so it needs at least
            // tracks.length entries or this throws ArrayIndexOutOfBoundsException.
            TrackSelector.TextTrackInfo variant = new TrackSelector.TextTrackInfo(type, tracks, i, item, suffixes[i], buttonText);
            int nextCount = itemCount + 1;
            // Grows only when the next slot does not fit. For example, with five tracks the fifth
            // item finds length 4 < 5, so the array is copied to the size expandedCapacity picks
            // before storing it.
            if (items.length < nextCount) {
                items = Arrays.copyOf(items, ImmutableCollection.Builder.expandedCapacity(items.length, nextCount));
            }
            items[itemCount] = variant;
            i++;
            itemCount = nextCount;
        }
        // Passes itemCount so unused trailing slots from growth are not exposed in the list.
        return ImmutableList.asImmutableList(items, itemCount);
    }

    @Override
    public void notifyListener(Object observer, FlagSet event) {
        AnalyticsCollector watcher = (AnalyticsCollector) this.owner;
        com.google.android.exoplayer2.w_2 dispatcher = (com.google.android.exoplayer2.w_2) this.payload;
        ((AnalyticsListener) observer).onEvents(dispatcher, new AnalyticsListener.Events(event, watcher.eventTimes));
    }

    @Override
    public void invoke(Object raw) {
        // Kinds 1 to 6 and 8 have their own branches. Any other value, such as 0 or 7, delivers
        // media load data through the default branch.
        switch (this.kind) {
            case 1:
                com.applovin.exoplayer2.a.a_2.E((com.applovin.exoplayer2.a.b_2.a_2) this.owner, (String) this.payload, (com.applovin.exoplayer2.a.b_2) raw);
                break;
            case 2:
                com.applovin.exoplayer2.a.a_2.o((com.applovin.exoplayer2.a.b_2.a_2) this.owner, (Exception) this.payload, (com.applovin.exoplayer2.a.b_2) raw);
                break;
            case 3:
                com.applovin.exoplayer2.a.a_2.v((com.applovin.exoplayer2.a.b_2.a_2) this.owner, (com.applovin.exoplayer2.m.o_2) this.payload, (com.applovin.exoplayer2.a.b_2) raw);
                break;
            case 4: {
                PlaybackState state = (PlaybackState) this.owner;
                TrackSelections tracks = (TrackSelections) this.payload;
                com.google.android.exoplayer2.w_2.d listener = (com.google.android.exoplayer2.w_2.d) raw;
                int i = k_2.h0;
                // The track groups come from the captured playback state, not from payload, so
                // both must describe the same moment.
                listener.onTracksChanged(state.trackGroups, tracks);
                break;
            }
            case 5: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.owner;
                r_2 metadata = (r_2) this.payload;
                ((AnalyticsListener) raw).onMetadataChanged(eventTime, metadata);
                break;
            }
            case 6: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.owner;
                i_2 data = (i_2) this.payload;
                ((AnalyticsListener) raw).onDataChanged(eventTime, data);
                break;
            }
            case 8: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.owner;
                com.google.android.exoplayer2.w_2.b_2 position = (com.google.android.exoplayer2.w_2.b_2) this.payload;
                ((AnalyticsListener) raw).onPositionChanged(eventTime, position);
                break;
            }
            default: {
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.owner;
                MediaLoadData eventData = (MediaLoadData) this.payload;
                ((AnalyticsListener) raw).onMediaLoadData(eventTime, eventData);
                break;
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        // NavigationUI's listener for a NavigationView: navigate, then close the drawer holding the view
        boolean handled = NavigationUI.onNavDestinationSelected(menuItem, (NavController) this.owner);
        // Closes the parent drawer only when navigation succeeded and the parent is Openable, so a
        // rejected item leaves it open.
        if (handled && ((NavigationView) this.payload).getParent() instanceof Openable) {
            ((Openable) ((NavigationView) this.payload).getParent()).close();
        }
        return handled;
    }

    @Override
    public void onComplete(Task task) {
        IntentHandler owner = (IntentHandler) this.owner;
        Intent payload = (Intent) this.payload;
        int i = IntentHandler.CODE;
        // The task argument is never inspected, so the intent is handled after completion whether
        // the task succeeded, failed or was cancelled.
        owner.handle(payload);
    }

    @Override
    public void onSuccess(Object raw) {
        MetricsLogger owner = (MetricsLogger) this.owner;
        Message request = (Message) this.payload;
        // The success result is the token string that newEventBuilder needs alongside the message.
        String token = (String) raw;
        MetricsLogger.Transport outputStream = owner.transport;
        EventType eventType = EventType.CLICK_EVENT_TYPE;
        n_2.a_2 builder = owner.newEventBuilder(request, token);
        builder.m();
        // Stamps the record as a click event before it is built, overriding whatever type the
        // builder held.
        EventRecord.setEventType((EventRecord) builder.d_3, eventType);
        // Builds the record and serializes it to bytes, which are handed to the logger's transport
        // as is.
        byte[] data = ((EventRecord) builder.k()).e();
        ((androidx.core.view.a_2) outputStream).b(data);
    }

    @Override
    public void run() {
        LogTask task = (LogTask) this.owner;
        EventLog.Entry logEvent = (EventLog.Entry) this.payload;
        MetricsLogger owner = task.logger;
        Message request = task.message;
        Objects.requireNonNull(owner);
        // Test messages skip the installation-id lookup, but the registered listeners below still
        // receive them.
        if (!request.metadata.isTestMessage) {
            // The lookup completes asynchronously, so the SuccessHandler may run after the
            // listener tasks queued below.
            owner.installations.getId().addOnSuccessListener(new SuccessHandler(owner, request, logEvent, 1));
        }
        // Queues one task per registration on the shared executor. With no registrations nothing
        // is queued.
        for (ListenerRegistry.Registration logSource : owner.listenerRegistry.registrations.values()) {
            ThreadPoolExecutor executor = ListenerRegistry.EXECUTOR;
            Objects.requireNonNull(logSource);
            executor.execute(new com.cleversolutions.adapters.inmobi.RegistrationEventTask(logSource, request, logEvent, 1));
        }
    }

    @Override
    public void a() {
        s9_2.a((s9_2) this.owner, (String) this.payload);
    }
}
