// Stand-in for in-app messaging's developer listener manager (obfuscated u5.j_2): its listeners (d) are told on
// the shared executor (f); f_2 is one impression listener.
package u5;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class j_2 {
    public static final ThreadPoolExecutor f = new ThreadPoolExecutor(1, 1, 15, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    public final Map<Object, f_2> d = new LinkedHashMap<>();

    public interface f_2 {
        void a(y5.i_2 message);
    }
}
