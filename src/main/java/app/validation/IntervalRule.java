package app.validation;

/** Shared rule defaults the validators read when they run a rule. */
public final class IntervalRule {
    public static final IntervalRule.Companion INSTANCE = new IntervalRule.Companion();
    public static final class Companion {
    }
    public static final class LoadRule {
        public static final IntervalRule.LoadRule.Companion INSTANCE = new IntervalRule.LoadRule.Companion();
        public static final class Companion {
        }
    }
    public static final class TextRule {
        public static final IntervalRule.TextRule.Companion INSTANCE = new IntervalRule.TextRule.Companion();
        public static final class Companion {
        }
    }
}
