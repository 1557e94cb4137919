// Stand-in for ExoPlayer's DrmSessionEventListener (obfuscated b_2) and its EventDispatcher (a_2): listeners
// registered with a handler; each event is posted to each listener's handler as the app/drm dispatch task.
package com.google.android.exoplayer2.drm;

import android.os.Handler;

import app.drm.DispatchTask;
import app.drm.DrmEventTask;

import java.util.ArrayList;
import java.util.List;

public interface b_2 {
    /** A session manager error. */
    void y(int windowIndex, Object mediaPeriodId, Exception error);

    /** Keys loaded. */
    void D(int windowIndex, Object mediaPeriodId);

    /** Keys restored. */
    void r(int windowIndex, Object mediaPeriodId);

    class a_2 {
        public final int a;
        public final Object b;
        private final List<Object[]> listeners = new ArrayList<>();

        public a_2(int windowIndex, Object mediaPeriodId) {
            this.a = windowIndex;
            this.b = mediaPeriodId;
        }

        public void addEventListener(Handler handler, b_2 listener) {
            listeners.add(new Object[] {handler, listener});
        }

        public void sessionManagerError(Exception error) {
            for (Object[] entry : listeners) ((Handler) entry[0]).post(new DispatchTask(this, entry[1], error, 0));
        }

        public void keysLoaded() {
            for (Object[] entry : listeners) ((Handler) entry[0]).post(new DrmEventTask(this, (b_2) entry[1], 0));
        }

        public void keysRestored() {
            for (Object[] entry : listeners) ((Handler) entry[0]).post(new DrmEventTask(this, (b_2) entry[1], 1));
        }
    }
}
