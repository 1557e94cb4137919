/*
 * A single-method interface, so an implementation can be given as a lambda.
 */
package buffers;

/** Gives a buffer source for buffers of the given size. */
public interface BufferFactory {
    BufferAllocator allocate(int bufferSize);
}
