// Stand-in for ExoPlayer's audio renderer event listener (shrunk names): the dispatcher a_3 hands each event to
// its listener b.
package com.google.android.exoplayer2.audio;

public interface a_2 {
    /** Decoder counters once the renderer is disabled. */
    void i(e1.e_2 counters);

    /** Audio codec error. */
    void m(Exception error);

    /** Decoder released, by name. */
    void d(String decoderName);

    final class a_3 {
        public final a_2 b;

        public a_3(a_2 listener) {
            b = listener;
        }
    }
}
