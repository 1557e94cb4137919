// Stand-in for datatransport's batched log request (obfuscated p0.o_2): its JSON form.
package p0;

public class o_2 {
    private final String json;

    public o_2(String json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return json;
    }
}
