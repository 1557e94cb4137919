/*
 * Wraps three untyped arguments and an integer selector in a Runnable, and run casts the arguments
 * to whatever the selected branch expects. Type 0 turns an InMobi load result into either a bid or
 * a load error on an InMobiBiddingUnit. Type 2 passes a String, a PAGInterstitialRequest and a b_2
 * callback to PangleAdapter.i. Any selector outside 0, 1 and 2 passes a Context, a y80 and an
 * re0.a_2 to re0.c. A selector paired with arguments of the wrong types fails at run time with a
 * ClassCastException.
 */
package com.cleversolutions.adapters.inmobi;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.cleversolutions.ads.bidding.Bid;
import com.cleversolutions.ads.bidding.BidError;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.ironsource.adapters.pangle.PangleAdapter;
import com.yandex.mobile.ads.impl.re0;
import com.yandex.mobile.ads.impl.y80;

import java.util.Objects;
import java.util.concurrent.BlockingQueue;

import tasks.TaskExecutor;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several deferred tasks, selected by {@code taskType}.
 */
public final class MultiTaskRunnable implements Runnable {
    /**
     * Picks the branch in run: 0, 1 and 2 have their own cases, and every other value takes the
     * default branch.
     */
    public final int taskType;
    /**
     * The three argument slots have no fixed type; run casts first, second and third in the order
     * each branch needs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The selector comes last, after the three arguments it decides how to read.
     */
    public MultiTaskRunnable(Object first, Object second, Object third, int taskType) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                // Type 0 expects an InMobiBiddingUnit, a nullable AdMetaInfo and a non-null request
                // status. A null meta info means the load failed, and the status becomes the
                // error.
                InMobiBiddingUnit unit = (InMobiBiddingUnit) first;
                AdMetaInfo metaInfo = (AdMetaInfo) second;
                InMobiAdRequestStatus status = (InMobiAdRequestStatus) third;

                // Only the unit and the status are null-checked, because the meta info may
                // legitimately be null.
                Intrinsics.checkNotNullParameter(unit, "this$0");
                Intrinsics.checkNotNullParameter(status, "$status");

                if (metaInfo != null) {
                    // Falls back to "InMobi" when the bid info has no adSourceName key, so the
                    // agent name is never left unset.
                    String networkName = metaInfo.getBidInfo().optString("adSourceName", "InMobi");
                    Intrinsics.checkNotNullExpressionValue(networkName, "jsonBid.optString(\"adSou…eName\", AdNetwork.INMOBI)");
                    unit.setAgentName(networkName);
                    // The agent name, the bid and the expiry are all set before onBidSuccess is
                    // called.
                    unit.bid = new Bid(metaInfo.getBid());
                    unit.extendExpiry();
                    unit.onBidSuccess();
                } else {
                    BidError error = InMobiUtilsKt.toAdError(status);
                    // The error's filters field is used as the message and maxDepth as the code,
                    // with -1 as the last argument.
                    unit.onLoadError((String) error.filters, error.maxDepth, -1L);
                }
                break;

            case 1:
                TaskExecutor.Task task = (TaskExecutor.Task) first;
                BlockingQueue<Runnable> queue = TaskExecutor.workQueue;
                Objects.requireNonNull(task);
                throw null;

            case 2:
                // The arguments must be a String, a PAGInterstitialRequest and a b_2 from the
                // Pangle adapter package, in that order.
                PangleAdapter.i((String) first, (PAGInterstitialRequest) second,
                        (com.ironsource.adapters.pangle.b_2) third);
                break;

            default:
                // Reached for any taskType other than 0, 1 or 2, so a mistyped selector ends up
                // here rather than failing.
                re0.c((Context) first, (y80) second, (re0.a_2) third);
        }
    }
}
