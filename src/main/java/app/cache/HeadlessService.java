/*
 * write only wraps the assignment in a lambda. stored is public, holds the last snapshot assigned,
 * and is null before any.
 */
package app.cache;

import reactive.Stream;
import responses.Snapshot;

/** The campaign store: write keeps a snapshot when its stream runs. */
public class HeadlessService {
    public Snapshot stored;

    public Stream write(Snapshot snapshot) {
        return new Stream(() -> stored = snapshot);
    }
}
