/*
 * Returns a new zero-filled array on each call; a negative size throws NegativeArraySizeException.
 */
package allocation;

/** Makes the byte arrays that pooled buffers hand out. */
public class ByteAllocator {
    public ByteAllocator() {}

    public byte[] allocate(int size) {
        return new byte[size];
    }
}
