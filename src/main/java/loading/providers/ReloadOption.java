/*
 * A two-constant enum with no fields or methods.
 */
package loading.providers;

/** Whether a load may reuse what is already loaded. */
public enum ReloadOption {
    IF_NEEDED, FORCE
}
