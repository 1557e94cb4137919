// Stand-in for ExoPlayer's DRM session event listener in AppLovin's copy (shrunk names): the dispatcher a_2 hands
// each event to its listener.
package com.applovin.exoplayer2.d;

public interface g {
    void onDrmKeysLoaded();

    void onDrmKeysRemoved();

    final class a_2 {
        public final g b;

        public a_2(g listener) {
            b = listener;
        }

        /**
         * Ignores the dispatcher and calls the given listener at once.
         */
        public static void d(a_2 dispatcher, g listener) {
            listener.onDrmKeysLoaded();
        }

        public static void f(a_2 dispatcher, g listener) {
            listener.onDrmKeysRemoved();
        }
    }
}
