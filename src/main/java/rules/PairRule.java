package rules;

/** The rule defaults of a pair of values. */
public final class PairRule {
}
