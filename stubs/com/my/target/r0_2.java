// Stand-in for a myTarget SDK internal (obfuscated r0_2): a runs its action.
package com.my.target;

public class r0_2 {
    public int runs;

    public void a() {
        runs++;
    }
}
