// Stand-in for ExoPlayer's listener set in AppLovin's copy (shrunk names): a(set, event) hands the event to every
// listener.
package com.applovin.exoplayer2.l;

import java.util.ArrayList;
import java.util.List;

public class w_2 {
    public final List<Object> listeners = new ArrayList<>();

    public interface b_2 {
        void invoke(Object listener);
    }

    public static void a(w_2 set, b_2 event) {
        // Sends at once; ExoPlayer queues events, then flushes them.
        for (Object listener : set.listeners) event.invoke(listener);
    }
}
