// Stand-in for Crashlytics' breadcrumb handler (obfuscated p4.a_2): the type only.
package p4;

public interface a_2 {
}
