/*
 * Provides a new net.Logger on every get(). The one factory object sits in InstanceHolder, which
 * the JVM initializes on first access, so callers share it without any locking.
 */
package net;

import javax.inject.Provider;

/** Makes a new Logger each time; one shared factory serves every graph. */
public final class LoggerFactory implements Provider<Logger> {
    public static final class InstanceHolder {
        public static final LoggerFactory INSTANCE = new LoggerFactory();
    }

    @Override
    public Logger get() {
        return new Logger();
    }
}
