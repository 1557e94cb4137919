// Stand-in for a myTarget SDK internal (obfuscated l_2): b_2 receives a load result and its error.
package com.my.target;

public class l_2 {
    public interface b_2 {
        void a(o_2 result, String error);
    }
}
