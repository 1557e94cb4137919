/*
 * An empty class; ProviderAdapter builds one for kind 4 and unlisted kinds.
 */
package binding;

public class SimpleBinder {
}
