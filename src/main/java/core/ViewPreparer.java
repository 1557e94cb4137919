/*
 * An empty class that holds no state and defines no behavior.
 */
package core;

public class ViewPreparer {
}
