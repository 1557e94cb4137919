package buffers;

/** A buffer source handed out by a BufferFactory. */
public interface BufferAllocator {
}
