package validation;

/** Shared defaults the validators read when they run a rule. */
public final class NamedSpec {
    public static final class Entry {
        public static final Companion Companion = new Companion();

        public static final class Companion {
        }
    }
}
