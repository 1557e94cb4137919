// Stand-in for Crashlytics' analytics event logger (obfuscated o4.e_2) over the analytics connector.
package o4;

public class e_2 {
    public final j4.a_2 connector;

    public e_2(j4.a_2 connector) {
        this.connector = connector;
    }
}
