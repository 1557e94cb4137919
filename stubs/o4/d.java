// Stand-in for Crashlytics' breadcrumb receiver (obfuscated o4.d): a adds a breadcrumb handler.
package o4;

import java.util.ArrayList;
import java.util.List;

public class d {
    public final List<p4.a_2> handlers = new ArrayList<>();

    public void a(p4.a_2 handler) {
        handlers.add(handler);
    }
}
