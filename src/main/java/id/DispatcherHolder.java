package id;

/** The empty context: a call run with it has no dispatcher of its own. */
public final class DispatcherHolder implements f_2 {
    public static final DispatcherHolder INSTANCE = new DispatcherHolder();

    private DispatcherHolder() {}
}
