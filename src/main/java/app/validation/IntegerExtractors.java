package app.validation;

import expression.Extractor;

/** Shared rule defaults the validators read when they run a rule. */
public final class IntegerExtractors {
    public static final Extractor<Integer> DEFAULT = new Extractor<Integer>() {};
}
