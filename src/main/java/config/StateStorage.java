/*
 * An empty class; OptionProviders kind 1 creates a new one on each get.
 */
package config;

public class StateStorage {
}
