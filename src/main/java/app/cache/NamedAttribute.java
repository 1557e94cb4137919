/*
 * An immutable pair of a name and an attribute; neither is checked for null.
 */
package app.cache;

import attributes.Attribute;

/** An attribute with its name. */
public final class NamedAttribute {
    public final String name;
    public final Attribute attribute;

    public NamedAttribute(String name, Attribute attribute) {
        this.name = name;
        this.attribute = attribute;
    }
}
