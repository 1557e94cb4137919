// Stand-in for Crashlytics' analytics connector listener (obfuscated m4.b_2): where breadcrumbs (b) and events (a)
// go.
package m4;

public class b_2 {
    public o4.d b;
    public o4.c_2 a;
}
