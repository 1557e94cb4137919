package transport;

/** The log of a transport store. */
public interface Logger {
}
