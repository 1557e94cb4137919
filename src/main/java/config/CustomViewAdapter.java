/*
 * An empty class; ComponentProviders kind 2 creates a new instance on each get.
 */
package config;

public class CustomViewAdapter {
}
