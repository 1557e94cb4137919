/*
 * Defers one of three unrelated calls until the task runs, choosing the call by kind and casting
 * the three captured values to match it. Kind 0 reports an exception together with the event's a
 * and b values. Kind 1 forwards load data with the dispatcher's window index and media period id.
 * Any other kind goes to the PangleAdapter call.
 */
package app.drm;

import app.source.MediaLoadData;
import app.source.SourceEventListener;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.ironsource.adapters.pangle.PangleAdapter;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                com.google.android.exoplayer2.drm.b_2.a_2 event = (com.google.android.exoplayer2.drm.b_2.a_2) this.first;
                com.google.android.exoplayer2.drm.b_2 owner = (com.google.android.exoplayer2.drm.b_2) this.second;
                Exception exception = (Exception) this.third;
                // Only the event's a and b fields reach owner, so the event object is not kept
                // after this call.
                owner.y(event.a, event.b, exception);
                return;
            case 1:
                SourceEventListener.EventDispatcher event2 = (SourceEventListener.EventDispatcher) this.first;
                SourceEventListener owner2 = (SourceEventListener) this.second;
                MediaLoadData loadEventInfo = (MediaLoadData) this.third;
                // Reads windowIndex and mediaPeriodId when the task runs, not when it was created.
                owner2.onLoadEvent(event2.windowIndex, event2.mediaPeriodId, loadEventInfo);
                return;
            // Every kind except 0 and 1 lands here, with first being a String.
            default:
                PangleAdapter.g((String) this.first, (PAGBannerRequest) this.second, (com.ironsource.adapters.pangle.a_2) this.third);
                return;
        }
    }
}
