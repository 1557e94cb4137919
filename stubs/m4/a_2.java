// Stand-in for Crashlytics' analytics dependencies (obfuscated m4.a_2): the breadcrumb handlers waiting for
// analytics (d), and the receiver (c) and event logger (b) once it is there.
package m4;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public final List<p4.a_2> d = new ArrayList<>();
    public o4.d c;
    public o4.c_2 b;
}
