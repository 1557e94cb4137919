/*
 * Pairs a ByteAllocator with one fixed buffer size to act as a BufferAllocator; both values are
 * final and set once, at construction.
 */
package pooling;

import allocation.ByteAllocator;
import buffers.BufferAllocator;

/** A buffer source of one fixed size whose arrays the allocator makes. */
public class PooledBuffer implements BufferAllocator {
    public final ByteAllocator allocator;
    public final int size;

    public PooledBuffer(ByteAllocator allocator, int size) {
        this.allocator = allocator;
        this.size = size;
    }
}
