// Stand-in for ExoPlayer's video renderer event listener in AppLovin's copy (shrunk names): the dispatcher a_2
// hands each event to its listener.
package com.applovin.exoplayer2.m;

public interface n_2 {
    void onVideoDecoderReleased(String decoderName);

    void onVideoSizeChanged(o_2 size);

    void onVideoCodecError(Exception error);

    final class a_2 {
        public final n_2 b;

        public a_2(n_2 listener) {
            b = listener;
        }

        /**
         * Calls directly on the caller's thread; ExoPlayer posts through the listener's handler.
         */
        public static void f(a_2 dispatcher, String decoderName) {
            dispatcher.b.onVideoDecoderReleased(decoderName);
        }

        public static void h(a_2 dispatcher, o_2 size) {
            dispatcher.b.onVideoSizeChanged(size);
        }

        public static void a(a_2 dispatcher, Exception error) {
            dispatcher.b.onVideoCodecError(error);
        }
    }
}
