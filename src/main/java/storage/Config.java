/*
 * An empty class holding no state.
 */
package storage;

public class Config {
}
