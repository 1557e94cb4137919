/*
 * Holds no state. get builds a new Tracker on every call, and InstanceHolder creates INSTANCE only
 * when that nested class is first initialized.
 */
package tracking;

import javax.inject.Provider;

/** Makes a new Tracker each time; one shared factory serves every graph. */
public final class TrackerFactory implements Provider<Tracker> {
    public static final class InstanceHolder {
        public static final TrackerFactory INSTANCE = new TrackerFactory();
    }

    @Override
    public Tracker get() {
        return new Tracker();
    }
}
