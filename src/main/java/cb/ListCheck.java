package cb;

/** The list check of parsing.ListCheck, under this package's name. */
public interface ListCheck extends parsing.ListCheck {
}
