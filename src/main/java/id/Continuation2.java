package id;

/** A continuation of a suspended call, running in its context. */
public interface Continuation2 {
    f_2 getContext();
}
