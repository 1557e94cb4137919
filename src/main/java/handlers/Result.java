package handlers;

/** The result of a call. */
public interface Result {
}
