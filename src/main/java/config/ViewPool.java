/*
 * An empty class; FeatureProviders kind 0 creates one on each get.
 */
package config;

public class ViewPool {
}
