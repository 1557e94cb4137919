/*
 * Packages one deferred call as a Runnable. The constructor stores an integer selector and two
 * untyped operands, and run casts them for the branch that the selector picks. Most branches
 * forward to a single listener or method. Branch 6 applies a playback-info update to a player's
 * fields and calls E only once the player's pending count reaches zero. Branch 7 delivers a
 * message and turns a checked playback failure into an unchecked one, so it propagates out of run.
 * Operand types are checked only when the task runs.
 */
package androidx.window.layout;

import android.net.Uri;
import android.widget.ProgressBar;

import com.applovin.exoplayer2.d.g;
import com.applovin.exoplayer2.l.w_2;
import com.applovin.exoplayer2.m.n_2;
import com.applovin.exoplayer2.m.o_2;
import com.cleversolutions.adapters.inmobi.InMobiBiddingUnit;
import com.cleversolutions.internal.content.HiddenAgentContent;
import com.cleversolutions.internal.impl.BannerViewImpl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.d0_2;
import com.google.android.exoplayer2.k_2;
import com.google.android.exoplayer2.m_2;
import com.google.android.exoplayer2.x_2;
import com.my.target.s5_2;
import com.yandex.mobile.ads.impl.o2_2;
import com.yandex.mobile.ads.nativeads.t_2;

import tasks.TaskExecutor;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import mediasource.MediaPeriodId;

import playback.PlaybackInfo;
import playback.PlaylistTimeline;

import kotlin.jvm.internal.Intrinsics;

import util.Assertions;
import util.Logger;

import video.VideoListener;
import video.VideoSize;

/**
 * Runnable that performs one of several deferred calls; {@code type} selects the call,
 * {@code target} and {@code argument} are its two operands.
 */
public final class a_2 implements Runnable {
    /**
     * Selects the branch of run. It never changes, so each run of one instance makes the same
     * call.
     */
    public final int type;
    /**
     * First operand, cast in run to the type the selected branch needs.
     */
    public final Object target;
    /**
     * Second operand, also cast in run, so a mismatch fails only at run time.
     */
    public final Object argument;

    /**
     * Constructor arguments come in another order than the fields: type is the last argument but
     * the first field.
     */
    public a_2(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // type is fixed at construction. Any value outside 0–14 runs the default branch.
        switch (type) {
            case 0:
                SidecarWindowBackend.WindowLayoutChangeCallbackWrapper.a((SidecarWindowBackend.WindowLayoutChangeCallbackWrapper) this.target, (WindowLayoutInfo) this.argument);
                return;
            case 1:
                g.a_2.d((g.a_2) this.target, (g) this.argument);
                return;
            case 2:
                w_2.a((w_2) this.target, (w_2.b_2) this.argument);
                return;
            case 3:
                n_2.a_2.h((n_2.a_2) this.target, (o_2) this.argument);
                return;
            case 4:
                {
                    // The operand must be an InMobiBiddingUnit even though the local is typed as
                    // BidAgent. Anything else fails the cast.
                    com.cleversolutions.ads.bidding.BidAgent adapter = (InMobiBiddingUnit) this.target;
                    Throwable error = (Throwable) this.argument;
                    // Null checks throw NullPointerException with these messages before failBid is
                    // reached.
                    Intrinsics.checkNotNull(adapter, "this$0");
                    Intrinsics.checkNotNull(error, "$e");
                    adapter.failBid(error.toString());
                    return;
                }
            case 5:
                {
                    BannerViewImpl banner = (BannerViewImpl) this.target;
                    HiddenAgentContent newContent = (HiddenAgentContent) this.argument;
                    // A null banner or content throws NullPointerException here, before
                    // onBannerReady is called.
                    Intrinsics.checkNotNull(banner, "this$0");
                    Intrinsics.checkNotNull(newContent, "$newContent");
                    banner.onBannerReady(newContent);
                    return;
                }
            case 6:
                {
                    k_2 player = (k_2) this.target;
                    m_2.d update = (m_2.d) this.argument;
                    // player.D is reduced by update.c, and the rest of the update is applied only
                    // when the result is 0. For example, D = 2 and c = 1 leaves 1: the flags below
                    // are copied and the branch stops. A second update with c = 1 brings D to 0,
                    // and the branch continues.
                    int pendingPrepareCount = player.D - update.c;
                    player.D = pendingPrepareCount;
                    // player.E takes update.e and player.F becomes true only when update.d is set.
                    // F then stays true across updates until a count that reaches 0 clears it
                    // below.
                    if (update.d) {
                        player.E = update.e;
                        player.F = true;
                    }
                    if (update.f) {
                        player.G = update.g;
                    }
                    if (pendingPrepareCount == 0) {
                        d0_2 newTimeline = update.b.timeline;
                        // When the old timeline's r() is false and the new one's r() is true, f0
                        // is set to -1 and g0 is set to 0.
                        if (!player.e0.timeline.r() && newTimeline.r()) {
                            player.f0 = -1;
                            player.g0 = 0;
                        }
                        if (!newTimeline.r()) {
                            // The cast requires a PlaylistTimeline. checkArgument fails unless
                            // there are exactly as many timelines as player.o has entries, and
                            // entry i then gets timeline i in its field b.
                            List timelines = Arrays.asList(((PlaylistTimeline) newTimeline).timelines);
                            Assertions.checkArgument(timelines.size() == player.o.size());
                            for (int i = 0; i < timelines.size(); i++) {
                                player.o.get(i).b = (d0_2) timelines.get(i);
                            }
                        }
                        boolean positionDiscontinuity = false;
                        // This value is passed on unchanged whenever no discontinuity is found.
                        long discontinuityPositionUs = -9223372036854775807L;
                        if (player.F) {
                            // A discontinuity is flagged when the period id differs, or when the
                            // discontinuity start differs from the current positionUs. This test
                            // runs only while F is set.
                            if (!update.b.periodId.equals(player.e0.periodId) || !(update.b.discontinuityStartPositionUs == player.e0.positionUs)) {
                                positionDiscontinuity = true;
                            }
                            if (positionDiscontinuity) {
                                // For a non-ad period in a timeline whose r() is false,
                                // newTimeline.i is called with the period uid and player.n, and
                                // player.n.g is added to the start position. Otherwise the start
                                // position is used as it is.
                                if (!newTimeline.r() && !update.b.periodId.isAd()) {
                                    PlaybackInfo playbackInfo = update.b;
                                    MediaPeriodId id = playbackInfo.periodId;
                                    long periodPositionUs = playbackInfo.discontinuityStartPositionUs;
                                    newTimeline.i(id.periodUid, player.n);
                                    discontinuityPositionUs = player.n.g + periodPositionUs;
                                } else {
                                    discontinuityPositionUs = update.b.discontinuityStartPositionUs;
                                }
                            }
                        }
                        // F is cleared on every update that reaches a count of 0, so the next such
                        // update tests for a discontinuity only if update.d sets F again.
                        player.F = false;
                        player.E(update.b, 1, player.G, false, positionDiscontinuity, player.E, discontinuityPositionUs, -1);
                    }
                    return;
                }
            case 7:
                {
                    m_2 internalPlayer = (m_2) this.target;
                    x_2 message = (x_2) this.argument;
                    Objects.requireNonNull(internalPlayer);
                    try {
                        // An ExoPlaybackException from delivery is logged and rethrown wrapped in
                        // a RuntimeException, so the caller that runs this task sees the failure.
                        internalPlayer.b(message);
                        return;
                    } catch (ExoPlaybackException exception) {
                        Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception);
                        throw new RuntimeException(exception);
                    }
                }
            case 8:
                {
                    com.google.android.exoplayer2.audio.a_2.a_3 dispatcher = (com.google.android.exoplayer2.audio.a_2.a_3) this.target;
                    Exception exception = (Exception) this.argument;
                    com.google.android.exoplayer2.audio.a_2 listener = dispatcher.b;
                    listener.m(exception);
                    return;
                }
            case 9:
                {
                    com.google.android.exoplayer2.source.hls.playlist.a_2.c_2 bundle = (com.google.android.exoplayer2.source.hls.playlist.a_2.c_2) this.target;
                    Uri uri = (Uri) this.argument;
                    // k is set to false before b receives the uri.
                    bundle.k = false;
                    bundle.b(uri);
                    return;
                }
            case 10:
                {
                    VideoListener.EventDispatcher dispatcher = (VideoListener.EventDispatcher) this.target;
                    VideoSize videoSize = (VideoSize) this.argument;
                    VideoListener listener = dispatcher.listener;
                    listener.onVideoSizeChanged(videoSize);
                    return;
                }
            case 11:
                {
                    VideoListener.EventDispatcher dispatcher = (VideoListener.EventDispatcher) this.target;
                    Exception exception = (Exception) this.argument;
                    VideoListener listener = dispatcher.listener;
                    listener.onVideoCodecError(exception);
                    return;
                }
            case 12:
                {
                    TaskExecutor.Task task = (TaskExecutor.Task) this.target;
                    Objects.requireNonNull(task);
                    throw null;
                }
            case 13:
                s5_2.a((s5_2) this.target, (ProgressBar) this.argument);
                return;
            case 14:
                com.yandex.mobile.ads.banner.b_2.F((com.yandex.mobile.ads.banner.g) this.target, (com.yandex.mobile.ads.banner.e_2) this.argument);
                return;
            default:
                t_2.e((o2_2) this.target, (t_2) this.argument);
                return;
        }
    }
}
