// Stand-in for a myTarget-side loader (obfuscated a8.d): a takes the loaded ad (null when none) and its error.
package a8;

public class d {
    public com.my.target.a6_2 ad;
    public String error;

    public static void a(d loader, com.my.target.a6_2 ad, String error) {
        loader.ad = ad;
        loader.error = error;
    }
}
