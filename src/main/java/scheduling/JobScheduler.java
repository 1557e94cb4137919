/*
 * An empty class whose nested Options class is empty as well.
 */
package scheduling;

public class JobScheduler {
    public static class Options {
    }
}
