// Stand-in for the analytics collector of the AppLovin SDK's copy of ExoPlayer (obfuscated a_2): its static
// steps hand one event's value to a listener.
package com.applovin.exoplayer2.a;

public class a_2 {
    /** Loading changed. */
    public static void Y(b_2.a_2 eventTime, boolean isLoading, b_2 listener) {
        listener.a(eventTime, isLoading);
    }

    /** A decoder was released. */
    public static void E(b_2.a_2 eventTime, String decoderName, b_2 listener) {
        listener.a(eventTime, decoderName);
    }

    /** An audio sink error. */
    public static void o(b_2.a_2 eventTime, Exception error, b_2 listener) {
        listener.a(eventTime, error);
    }

    /** The video size changed. */
    public static void v(b_2.a_2 eventTime, com.applovin.exoplayer2.m.o_2 videoSize, b_2 listener) {
        listener.a(eventTime, videoSize);
    }
}
