/*
 * An empty class with no fields or methods.
 */
package scheduling;

public class Job {
}
