package validation;

/** Shared defaults the validators read when they run a rule. */
public final class Defaults {
    public static final db.DictValue<?> VALUE = new db.DictValue<Object>() {};
}
