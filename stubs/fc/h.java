// Stand-in for an RxJava 2 source callback (obfuscated fc.h): c is handed the emitter.
package fc;

public interface h {
    void c(g emitter);
}
