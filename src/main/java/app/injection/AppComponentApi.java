/*
 * A marker interface with no members that any class can implement freely.
 */
package app.injection;

public interface AppComponentApi {
}
