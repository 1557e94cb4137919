/*
 * A stateless singleton that maps a runtime value to its ValueType's display name by trying
 * instanceof checks in order.
 */
package types;

import values.ColorValue;
import values.TimeRecord;

/** Names a value by its type: an argument 1 shows as Integer, "a" as String. */
public final class ValueTypeNamer {
    public static final ValueTypeNamer INSTANCE = new ValueTypeNamer();

    private ValueTypeNamer() {}

    public String invoke(Object value) {
        // Only these exact classes match. A Long, Float or Short is neither Integer nor Double, so
        // it falls through to null.
        ValueType type = value instanceof Integer ? ValueType.INTEGER
                : value instanceof Double ? ValueType.NUMBER
                : value instanceof Boolean ? ValueType.BOOLEAN
                : value instanceof String ? ValueType.STRING
                : value instanceof TimeRecord ? ValueType.DATETIME
                : value instanceof ColorValue ? ValueType.COLOR : null;
        // An unmatched value prints as itself: null gives "null", and 5L gives "5" rather than a
        // type name.
        return type != null ? type.typeName : String.valueOf(value);
    }
}
