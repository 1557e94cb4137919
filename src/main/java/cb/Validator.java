package cb;

/** The value check of parsing.Validator, under this package's name. */
public interface Validator extends parsing.Validator {
}
