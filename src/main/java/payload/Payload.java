package payload;

/** A message to be encoded. */
public interface Payload {
}
