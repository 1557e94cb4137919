/*
 * An empty class, carrying no fields and no methods.
 */
package binding;

public class StyleApplier {
}
