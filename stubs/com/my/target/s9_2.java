// Stand-in for a myTarget SDK internal (obfuscated s9_2): a keeps the last message it was handed.
package com.my.target;

public class s9_2 {
    public String last;

    public static void a(s9_2 target, String message) {
        target.last = message;
    }
}
