// Stand-in for a myTarget ad listener holder under its shrunk name (d): a_2 is told an ad's result.
package com.my.target;

public class d {
    public interface a_2 {
        void a(o_2 ad, String value);
    }
}
