// Stand-in for an RxJava 2 emitter (obfuscated qc.c_2.a_2): b takes an error, a completes.
package qc;

public class c_2 {
    public static class a_2 {
        public Exception error;
        public boolean completed;

        public void b(Exception e) {
            error = e;
        }

        public void a() {
            completed = true;
        }
    }
}
