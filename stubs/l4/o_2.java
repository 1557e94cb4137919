// Stand-in for Firebase components' lazy set (shrunk name): providers wait in a until the set is built into b.
package l4;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class o_2 {
    public final Set<z5.b_2> a = new HashSet<>();
    public volatile Collection<Object> b;
}
