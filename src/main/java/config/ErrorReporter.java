/*
 * An empty class; FeatureProviders kind 1 makes a new one on each get.
 */
package config;

public class ErrorReporter {
}
