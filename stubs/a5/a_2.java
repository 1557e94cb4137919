// Stand-in for Firebase Crashlytics' MiddleOutStrategy (obfuscated a5.a_2): keeps the first and
// last halves of a trace longer than maxDepth.
package a5;

public class a_2 implements c_2 {
    private final int maxDepth;

    public a_2(int maxDepth) {
        this.maxDepth = maxDepth;
    }

    @Override
    public StackTraceElement[] b(StackTraceElement[] elements) {
        if (elements.length <= maxDepth) return elements;
        int head = maxDepth / 2;
        int tail = maxDepth - head;
        StackTraceElement[] out = new StackTraceElement[maxDepth];
        System.arraycopy(elements, 0, out, 0, head);
        System.arraycopy(elements, elements.length - tail, out, head, tail);
        return out;
    }
}
