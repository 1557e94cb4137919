// Stand-in for a myTarget SDK internal (obfuscated a4_2): c tells it a view became visible; b_2 is its callback type.
package com.my.target;

public class a4_2 {
    public int shown;

    public void c() {
        shown++;
    }

    public interface b_2 {
        void c();
    }
}
