package app.validation;

import rules.PairRule;

/** Shared rule defaults the validators read when they run a rule. */
public final class PairSet {
    public static final PairRule INSTANCE = new PairRule();
}
