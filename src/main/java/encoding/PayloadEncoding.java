/*
 * One shared StreamEncoder writes String.valueOf(payload) as UTF-8 bytes, so a null payload writes
 * the text null.
 */
package encoding;

import java.nio.charset.StandardCharsets;

import serial.StreamEncoder;

/** The encoder payloads are written with: their text, as UTF-8. */
public final class PayloadEncoding {
    public static final StreamEncoder ENCODER =
            (payload, out) -> out.write(String.valueOf(payload).getBytes(StandardCharsets.UTF_8));

    private PayloadEncoding() {}
}
