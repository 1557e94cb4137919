package validation;

/** An item of a template list. */
public interface ItemSpec {
}
