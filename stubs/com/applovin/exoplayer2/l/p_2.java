// Stand-in for ListenerSet in the AppLovin SDK's copy of ExoPlayer (obfuscated p_2): a_2 is an event handed to
// each listener.
package com.applovin.exoplayer2.l;

public class p_2 {
    public interface a_2<T> {
        void invoke(T listener);
    }
}
