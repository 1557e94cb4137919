package parsing;

/** A check of a list, by isValid; an implementer that checks single values overrides a Validator name instead. */
public interface ListCheck extends Validator {
}
