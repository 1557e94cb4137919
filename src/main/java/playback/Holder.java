/*
 * A mutable holder whose public state field callers read and write directly; the field starts at
 * 0.
 */
package playback;

/** Holds a player's playback state. */
public class Holder {
    public int state;
}
