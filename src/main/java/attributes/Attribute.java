package attributes;

/** An attribute of a layout element. */
public interface Attribute {
}
