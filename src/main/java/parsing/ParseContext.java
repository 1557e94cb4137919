/*
 * Exposes the logger a parse reports each recoverable exception to, one call per exception.
 */
package parsing;

/** What a parse runs in: its logger takes the errors that don't stop the parse. */
public interface ParseContext {
    Logger getLogger();

    interface Logger {
        void logError(Exception e);
    }
}
