// Stand-in for ExoPlayer's decoder counters (shrunk name): counts of decoder work.
package e1;

public final class e_2 {
    public int decoderInitCount;
    public int renderedOutputBufferCount;
}
