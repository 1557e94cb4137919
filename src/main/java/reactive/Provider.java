package reactive;

/** A source of threads work is scheduled on. */
public interface Provider {
}
