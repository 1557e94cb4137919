// Stand-in for Crashlytics' blocking event logger (obfuscated o4.c_2): an event logger with its timeout.
package o4;

import java.util.concurrent.TimeUnit;

public class c_2 {
    public final e_2 logger;
    public final long timeoutMillis;

    public c_2(e_2 logger, int timeout, TimeUnit unit) {
        this.logger = logger;
        this.timeoutMillis = unit.toMillis(timeout);
    }
}
