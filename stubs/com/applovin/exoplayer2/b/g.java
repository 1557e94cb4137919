// Stand-in for ExoPlayer's audio renderer event listener in AppLovin's copy (shrunk names): the dispatcher a_2
// hands each event to its listener.
package com.applovin.exoplayer2.b;

import com.applovin.exoplayer2.c.e_2;

public interface g {
    void onAudioDecoderReleased(String decoderName);

    void onAudioDisabled(e_2 counters);

    final class a_2 {
        public final g b;

        public a_2(g listener) {
            b = listener;
        }

        /**
         * Calls directly on the caller's thread; ExoPlayer posts through the listener's handler.
         */
        public static void g(a_2 dispatcher, String decoderName) {
            dispatcher.b.onAudioDecoderReleased(decoderName);
        }

        public static void b(a_2 dispatcher, e_2 counters) {
            dispatcher.b.onAudioDisabled(counters);
        }
    }
}
