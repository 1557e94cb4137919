// Stand-in for Firebase's JSON data encoder (obfuscated f5.d): a writes the value as JSON text and flushes.
package f5;

import java.io.IOException;
import java.io.Writer;

public class d implements d5.a_2 {
    /**
     * Writes toString() as is, where Firebase's encoder serializes the value's fields as JSON.
     */
    public void a(Object value, Writer writer) throws IOException {
        writer.write(value.toString());
        writer.flush();
    }
}
