/*
 * Runs a stream synchronously when subscribe is called and hands any RuntimeException it throws to
 * the error subscriber, so the exception does not reach the caller. Errors are not caught and
 * still propagate.
 */
package observers;

import app.cache.ErrorSubscriber;
import reactive.Stream;

/** Runs a stream; a failure goes to the error subscriber. */
public class CompletionObserver {
    private final Stream stream;
    private final ErrorSubscriber errors;

    public CompletionObserver(Stream stream, ErrorSubscriber errors) {
        this.stream = stream;
        this.errors = errors;
    }

    public void subscribe() {
        try {
            stream.run();
        } catch (RuntimeException e) {
            errors.accept(e);
        }
    }
}
