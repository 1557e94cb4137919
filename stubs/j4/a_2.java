// Stand-in for Firebase's AnalyticsConnector (obfuscated j4.a_2): a registers a listener for an origin and
// returns its handle (a_3), or null when that origin already has one.
package j4;

public interface a_2 {
    a_3 a(String origin, Object listener);

    interface a_3 {
    }
}
