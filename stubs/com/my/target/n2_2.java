// Stand-in for a myTarget SDK internal (obfuscated n2_2): a keeps the section a request loaded, or its error.
package com.my.target;

public class n2_2 {
    public o_2 section;
    public String error;

    public static void a(n2_2 loader, m4_2 request, r2_2 section, String error) {
        loader.section = section;
        loader.error = error;
    }
}
