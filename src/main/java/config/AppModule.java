/*
 * A class with no members, whose instances carry no state or behavior.
 */
package config;

public class AppModule {
}
