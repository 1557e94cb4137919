// Stand-in for a myTarget SDK internal (obfuscated v0_2): a_2 is its callback type.
package com.my.target;

public class v0_2 {
    public interface a_2 {
    }
}
