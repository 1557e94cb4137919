/*
 * Holds a public, mutable eventLogger that is null until set; ComponentProviders kind 0 returns
 * it.
 */
package config;

/** The activity graph's module: the event logger it hands out, set by whoever builds the graph. */
public class ActivityModuleBase {
    public EventLogger eventLogger;
}
