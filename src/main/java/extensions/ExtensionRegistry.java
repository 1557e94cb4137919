/*
 * An empty class with no state and no behavior.
 */
package extensions;

public class ExtensionRegistry {
}
