/*
 * An empty class with no fields and no methods, only the implicit constructor.
 */
package config;

public class ActivityModule {
}
