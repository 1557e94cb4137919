// Stand-in for in-app messaging's metrics logger client (obfuscated app.cache.p0_2): the installation ids (c) and
// developer listeners (f); b tells an action with somewhere to go, c and a log an impression event.
package app.cache;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class p0_2 {
    public interface Installations {
        Task<String> getId();
    }

    public final Installations c;
    public final u5.j_2 f;
    public final List<String> events = new ArrayList<>();

    public p0_2(Installations installations, u5.j_2 listeners) {
        this.c = installations;
        this.f = listeners;
    }

    public boolean b(y5.a_2 action) {
        return action != null && action.a != null && !action.a.isEmpty();
    }

    public void c(y5.i_2 message, String event, boolean conversion) {
        events.add(event + " " + message.a + (conversion ? " conversion" : ""));
    }

    public void a(y5.i_2 message, String installationId) {
        events.add("impression " + message.a + " for " + installationId);
    }
}
