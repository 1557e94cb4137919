/*
 * Each get returns a new SelectionTracker, never a cached one.
 */
package core;

import javax.inject.Provider;

/** Makes a new SelectionTracker each time; one shared factory serves every graph. */
public final class SelectionTrackerFactory implements Provider<SelectionTracker> {
    /**
     * Holder idiom: INSTANCE is built on first use, and JVM class initialization makes that
     * thread-safe.
     */
    public static final class InstanceHolder {
        public static final SelectionTrackerFactory INSTANCE = new SelectionTrackerFactory();
    }

    @Override
    public SelectionTracker get() {
        return new SelectionTracker();
    }
}
