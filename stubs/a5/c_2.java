// Stand-in for Firebase Crashlytics' StackTraceTrimmingStrategy (obfuscated a5.c_2).
package a5;

public interface c_2 {
    StackTraceElement[] b(StackTraceElement[] elements);
}
