/*
 * Four nested final kinds share the overridable flag set through the protected constructor;
 * UndefinedField and NullField are singletons, while ValueField and ReferenceField carry data.
 */
package fields;

/**
 * How a template field gets its value: undefined, null, a stored value or a reference to another
 * key. An overridable field reads its own key first when the data holds it.
 */
public abstract class FieldDescriptor {
    public final boolean overridable;

    protected FieldDescriptor(boolean overridable) {
        this.overridable = overridable;
    }

    public static final class UndefinedField extends FieldDescriptor {
        /**
         * The private constructor plus one INSTANCE mean identity checks with == are reliable.
         */
        public static final UndefinedField INSTANCE = new UndefinedField();

        private UndefinedField() {
            // Always non-overridable, the opposite of NullField.
            super(false);
        }
    }

    public static final class NullField extends FieldDescriptor {
        public static final NullField INSTANCE = new NullField();

        private NullField() {
            super(true);
        }
    }

    public static final class ValueField<T> extends FieldDescriptor {
        /**
         * The value may itself be null, which still differs from NullField by type.
         */
        public final T value;

        public ValueField(boolean overridable, T value) {
            super(overridable);
            this.value = value;
        }
    }

    public static final class ReferenceField<T> extends FieldDescriptor {
        /**
         * Stored as given, with no check that it is non-null or names a real key.
         */
        public final String reference;

        public ReferenceField(boolean overridable, String reference) {
            super(overridable);
            this.reference = reference;
        }
    }
}
