package functions;

/** A suspend function taking a receiver. */
public interface SuspendFunction {
}
