// Stand-in for in-app messaging's Action (obfuscated y5.a_2): the URL it opens (a).
package y5;

public class a_2 {
    public final String a;

    public a_2(String actionUrl) {
        this.a = actionUrl;
    }
}
