// Stand-in for a myTarget SDK internal (obfuscated y4_2): a_2 is its delegate type.
package com.my.target;

public class y4_2 {
    public interface a_2 {
    }
}
