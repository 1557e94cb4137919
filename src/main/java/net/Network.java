/*
 * An empty class that carries no state.
 */
package net;

public class Network {
}
