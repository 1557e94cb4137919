// Stand-in for a myTarget SDK internal (obfuscated d5_2): e_2.a runs its pending step.
package com.my.target;

public class d5_2 {
    public static class e_2 {
        public int runs;

        public void a() {
            runs++;
        }
    }
}
