// Stand-in for a merged lambda class in androidx.browser's package (obfuscated d): with kind 11 it tells an
// in-app messaging listener about an impression.
package androidx.browser.trusted;

public class d implements Runnable {
    private final Object listener;
    private final Object message;

    public d(Object listener, Object message, int kind) {
        this.listener = listener;
        this.message = message;
    }

    @Override
    public void run() {
        ((u5.j_2.f_2) listener).a((y5.i_2) message);
    }
}
