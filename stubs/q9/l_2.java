// Stand-in for DivKit's variable controller (obfuscated q9.l_2): a finds a declared variable by name.
package q9;

import java.util.HashMap;
import java.util.Map;

public class l_2 {
    public final Map<String, sa.d> variables = new HashMap<>();

    public sa.d a(String name) {
        return variables.get(name);
    }
}
