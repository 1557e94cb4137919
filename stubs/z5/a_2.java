// Stand-in for Firebase components' Deferred (obfuscated z5.a_2): a_3 is the handler that gets the provider once
// it is available.
package z5;

public interface a_2 {
    interface a_3 {
        void b(b_2 provider);
    }
}
