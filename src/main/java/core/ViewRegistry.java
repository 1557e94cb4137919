/*
 * An empty class; ViewRegistryFactory.get returns a new one on each call.
 */
package core;

public class ViewRegistry {
}
