/*
 * Supplies a JobScheduler to the injection graph; the two providers passed to the constructor are
 * neither stored nor used by get().
 */
package app.injection;

import javax.inject.Provider;
import scheduling.JobScheduler;

/** Makes a new JobScheduler each time; the graph decides how often by wrapping it. */
public final class JobSchedulerProviderAdapter implements Provider<JobScheduler> {
    public JobSchedulerProviderAdapter(Provider p0, Provider p1) {
    }

    @Override
    public JobScheduler get() {
        return new JobScheduler();
    }
}
