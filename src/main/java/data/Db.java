/*
 * An empty class; StorageProviders kind 0 creates a new one on each get.
 */
package data;

public class Db {
}
