package inject;

/** Hands out an object of T on each call. */
public interface Provider<T> {
    T get();
}
