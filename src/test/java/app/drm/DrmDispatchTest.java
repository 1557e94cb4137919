/*
 * Checks two DRM event paths, with handlers on Robolectric's main looper. A dispatcher built with
 * a window index and a period id must deliver each event to every registered listener. It posts
 * rather than calls, so nothing arrives until the looper runs. A media DRM event must become one
 * handler message carrying the event code as what and the session id array itself as obj.
 */
package app.drm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.b_2;
import com.google.android.exoplayer2.drm.g;
import com.telrorio.dailyhoroscopesseven.AppTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrmDispatchTest extends AppTest {
    private static final class Recorder implements b_2 {
        final List<String> events = new ArrayList<>();

        /**
         * Each callback turns its arguments into one line, so a whole sequence of events can be
         * compared in a single assertEquals.
         */
        @Override public void y(int windowIndex, Object mediaPeriodId, Exception error) {
            events.add("error " + windowIndex + " " + mediaPeriodId + " " + error.getMessage());
        }

        @Override public void D(int windowIndex, Object mediaPeriodId) {
            events.add("loaded " + windowIndex + " " + mediaPeriodId);
        }

        @Override public void r(int windowIndex, Object mediaPeriodId) {
            events.add("restored " + windowIndex + " " + mediaPeriodId);
        }
    }

    @Test
    public void anEventReachesEachRegisteredListenerThroughTheDispatchTasks() {
        Handler main = new Handler(Looper.getMainLooper());
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        // Window 2 and period "period" are fixed at construction and must appear in every event
        // the listeners receive.
        b_2.a_2 dispatcher = new b_2.a_2(2, "period");
        dispatcher.addEventListener(main, first);
        dispatcher.addEventListener(main, second);

        dispatcher.sessionManagerError(new IllegalStateException("no license"));
        dispatcher.keysLoaded();
        dispatcher.keysRestored();
        // Still empty, because the events are queued on the main looper rather than delivered
        // inline.
        assertEquals(0, first.events.size());
        // Running the queue delivers the three events in the order they were sent.
        shadowOf(Looper.getMainLooper()).idle();

        List<String> expected = List.of("error 2 period no license", "loaded 2 period", "restored 2 period");
        assertEquals(expected, first.events);
        // Both listeners get the identical list, so every registered listener sees every event.
        assertEquals(expected, second.events);
    }

    @Test
    public void aMediaDrmEventIsPostedToTheSessionManagersHandler() {
        List<Message> received = new ArrayList<>();
        DefaultDrmSessionManager manager = new DefaultDrmSessionManager();
        // Message.obtain copies the message, because the original is recycled once the handler
        // returns.
        manager.y = new Handler(Looper.getMainLooper(), message -> received.add(Message.obtain(message)));
        // A distinct array, so the assertSame below proves the id is passed on rather than copied.
        byte[] sessionId = {7, 1};

        // Passes no MediaDrm, the session id, event 3, extra 0 and no data; only the session id
        // and the event are checked.
        new DrmEventListener(new g(), new DefaultDrmSessionManager.b_2(manager), 0).onEvent(null, sessionId, 3, 0, null);
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one message, so the event is forwarded once.
        assertEquals(1, received.size());
        assertEquals(3, received.get(0).what);
        assertSame(sessionId, received.get(0).obj);
    }
}
