// Stand-in for ExoPlayer's playback info (obfuscated b1.z_2): m is the playback suppression reason.
package b1;

public class z_2 {
    public int m;
}
