// Stand-in for a myTarget SDK internal (obfuscated b0_2): g closes the ad it shows; e_2.a_2 and d are its callback types.
package com.my.target;

public class b0_2 {
    public boolean closed;

    public static void g(b0_2 ad) {
        ad.closed = true;
    }

    public static class e_2 {
        public interface a_2 {
            void a();
        }
    }

    public interface d {
        void a();
    }
}
