// Stand-in for ExoPlayer's AnalyticsListener (obfuscated c1.b_2): r0 takes an event time (a_2).
package c1;

public interface b_2 {
    void r0(a_2 eventTime);

    final class a_2 {
    }
}
