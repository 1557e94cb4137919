// Stand-in for DivKit's Variable (obfuscated sa.d): c is its value.
package sa;

public class d {
    private final Object value;

    public d(Object value) {
        this.value = value;
    }

    public Object c() {
        return value;
    }
}
