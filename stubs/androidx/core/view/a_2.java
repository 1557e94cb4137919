// Stand-in for a merged lambda class in androidx.core's package (obfuscated a_2): the in-app messaging
// transport; b sends a record's bytes, kept in sent.
package androidx.core.view;

import java.util.ArrayList;
import java.util.List;

public class a_2 implements app.cache.MetricsLogger.Transport {
    public final List<byte[]> sent = new ArrayList<>();

    public void b(byte[] data) {
        sent.add(data);
    }
}
