// Stand-in for Kotlin's Pair under its shrunk name (fd.e_2): c is the first value, d the second.
package fd;

public class e_2 {
    public final Object c;
    public final Object d;

    public e_2(Object first, Object second) {
        c = first;
        d = second;
    }
}
