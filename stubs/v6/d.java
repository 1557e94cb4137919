// Stand-in for protobuf's ByteString under its shrunk name (v6.d): size and c (the byte at an index).
package v6;

public class d {
    private final byte[] bytes;

    public d(byte[] bytes) {
        this.bytes = bytes.clone();
    }

    public int size() {
        return bytes.length;
    }

    public byte c(int index) {
        return bytes[index];
    }
}
