/*
 * Contract for serializing a payload onto an output stream; a failed write surfaces as an
 * IOException.
 */
package serial;

/** Writes a payload to a stream. */
public interface StreamEncoder {
    void encode(payload.Payload payload, java.io.OutputStream out) throws java.io.IOException;
}
