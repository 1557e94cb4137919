package validation;

/** Shared defaults the validators read when they run a rule. */
public final class IndexSpec {
    public static final Companion Companion = new Companion();
    public static final class Companion {
    }
}
