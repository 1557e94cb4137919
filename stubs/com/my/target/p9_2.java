// Stand-in for a myTarget SDK internal (obfuscated p9_2): a_2 is its visibility callback type.
package com.my.target;

public class p9_2 {
    public interface a_2 {
        void a(boolean visible);
    }
}
