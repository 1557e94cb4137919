/*
 * An empty class; OptionProviders kind 2 builds one on each get.
 */
package config;

public class StateConfig {
}
