// Stand-in for AnalyticsListener in the AppLovin SDK's copy of ExoPlayer (obfuscated b_2): a receives an event
// with its value at its event time (a_2).
package com.applovin.exoplayer2.a;

public interface b_2 {
    void a(a_2 eventTime, Object value);

    final class a_2 {
        public final long realtimeMs;

        public a_2(long realtimeMs) {
            this.realtimeMs = realtimeMs;
        }
    }
}
