/*
 * Each constant carries the display name that ValueTypeNamer returns for values of that type, for
 * example "DateTime" for DATETIME.
 */
package types;

/** The types of values an expression works on, with the names its messages use. */
public enum ValueType {
    INTEGER("Integer"),
    NUMBER("Number"),
    BOOLEAN("Boolean"),
    STRING("String"),
    DATETIME("DateTime"),
    COLOR("Color");

    public final String typeName;

    ValueType(String typeName) {
        this.typeName = typeName;
    }
}
