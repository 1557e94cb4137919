/*
 * An empty interface: it names a type and obliges implementers to nothing.
 */
package app.injection;

public interface ServiceSubcomponentApi {
}
