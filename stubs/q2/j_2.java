// Stand-in for ExoPlayer's FlagSet (obfuscated q2.j_2): the type only.
package q2;

public class j_2 {
}
