// Stand-in for Firebase components' provider (shrunk name).
package z5;

public interface b_2 {
    Object get();
}
