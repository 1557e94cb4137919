/*
 * A single-method contract in which false from report means the message was not taken.
 */
package reporting;

/** Reports a message; true when it was taken. */
public interface Reporter {
    boolean report(String message);
}
