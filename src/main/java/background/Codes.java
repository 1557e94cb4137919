package background;

/** Status codes of background work. */
public final class Codes {
    public static final int STATUS = 0;

    private Codes() {}
}
