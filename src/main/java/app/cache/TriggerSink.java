/*
 * Does no work itself; it only holds the Setter whose update receives the whole set of names at
 * once.
 */
package app.cache;

import java.util.Set;

/** Where the analytics event names of the campaign triggers go. */
public class TriggerSink {
    public final Setter setter;

    public TriggerSink(Setter setter) {
        this.setter = setter;
    }

    public interface Setter {
        void update(Set names);
    }
}
