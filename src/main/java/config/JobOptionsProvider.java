/*
 * Every get builds a new JobScheduler.Options with its no-argument constructor, so callers never
 * share an options object.
 */
package config;

import javax.inject.Provider;
import scheduling.JobScheduler;

/** The job scheduler's options. */
public final class JobOptionsProvider implements Provider<JobScheduler.Options> {
    public JobOptionsProvider(ActivityModuleBase module) {
    }

    @Override
    public JobScheduler.Options get() {
        return new JobScheduler.Options();
    }
}
