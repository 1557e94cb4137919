// Stand-in for a myTarget SDK internal (obfuscated y6_2): a_2 is its callback type.
package com.my.target;

public class y6_2 {
    public interface a_2 {
        void d();
    }
}
