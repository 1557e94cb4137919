// Stand-in for datatransport's CctTransportBackend (obfuscated o0.b_2): its read timeout (g_3) and encoder (a),
// a request (a_2: URL, payload, API key) and a response (b_3: status, redirect, wait time).
package o0;

import java.net.URL;

public class b_2 {
    public final int g_3;
    public final d5.a_2 a;

    public b_2(d5.a_2 encoder, int readTimeout) {
        this.a = encoder;
        this.g_3 = readTimeout;
    }

    public static final class a_2 {
        public final URL a;
        public final p0.o_2 b;
        public final String c;

        public a_2(URL url, p0.o_2 payload, String apiKey) {
            this.a = url;
            this.b = payload;
            this.c = apiKey;
        }
    }

    public static final class b_3 {
        public final int a;
        public final URL b;
        public final long c;

        public b_3(int code, URL redirect, long nextRequestMillis) {
            this.a = code;
            this.b = redirect;
            this.c = nextRequestMillis;
        }
    }
}
