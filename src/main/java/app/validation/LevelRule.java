package app.validation;

import db.Extractor;

/** Shared rule defaults the validators read when they run a rule. */
public final class LevelRule {
    public static final Extractor<Integer> EXTRACTOR = new Extractor<Integer>() {};
}
