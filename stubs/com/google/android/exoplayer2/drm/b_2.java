// Stand-in for ExoPlayer's DrmSessionEventListener (obfuscated b_2), its steps (w, B, y, D, r) defaulting to nothing, and its
// EventDispatcher (a_2: a dispatched event's window index and media period): listeners registered with a
// handler; each event is posted to each listener's handler as the app/drm dispatch task.
package com.google.android.exoplayer2.drm;

import android.os.Handler;

import app.drm.DispatchTask;
import app.drm.DrmEventTask;

import java.util.ArrayList;
import java.util.List;

public interface b_2 {
    default void w(int windowIndex, Object mediaPeriodId) {
    }

    default void B(int windowIndex, Object mediaPeriodId) {
    }

    /** A session manager error. */
    default void y(int windowIndex, Object mediaPeriodId, Exception error) {
    }

    /** Keys loaded. */
    default void D(int windowIndex, Object mediaPeriodId) {
    }

    /** Keys restored. */
    default void r(int windowIndex, Object mediaPeriodId) {
    }

    final class a_2 {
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
