/*
 * An empty class holding no state.
 */
package scheduling;

public class JobManager {
}
