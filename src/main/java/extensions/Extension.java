/*
 * An empty class; SharedProviders kind 1 returns an empty list of these.
 */
package extensions;

public class Extension {
}
