package app.injection;

/** The constructors' access marker: the builder passes null. */
public final class Marker {
}
