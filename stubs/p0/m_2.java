// Stand-in for datatransport's log response (obfuscated p0.m_2): a is the wait before the next request, in ms.
package p0;

public class m_2 {
    public final long a;

    public m_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }
}
