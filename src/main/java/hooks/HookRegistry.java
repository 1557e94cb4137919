/*
 * An empty class; ComponentProviders kind 1 makes a new one on each get.
 */
package hooks;

public class HookRegistry {
}
