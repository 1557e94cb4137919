// Stand-in for an ExoPlayer class (obfuscated z1.t_2) whose callback type a_2 CallbackDelegate implements.
package z1;

public class t_2 {
    public interface a_2 {
    }
}
