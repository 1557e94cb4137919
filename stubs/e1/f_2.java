// Stand-in for an ExoPlayer class (obfuscated e1.f_2) whose callback type a_2 CallbackDelegate implements.
package e1;

public class f_2 {
    public interface a_2 {
    }
}
