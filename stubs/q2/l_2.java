// Stand-in for ExoPlayer's ListenerSet (obfuscated q2.l_2): an event for one listener (a_2) and the step after a
// round of events (b_2).
package q2;

public class l_2 {
    public interface a_2<T> {
        void invoke(T listener);
    }

    public interface b_2<T> {
        void d(T listener, j_2 flags);
    }
}
