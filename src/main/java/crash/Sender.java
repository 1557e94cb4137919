package crash;

/** Sends crash reports. */
public interface Sender {
}
