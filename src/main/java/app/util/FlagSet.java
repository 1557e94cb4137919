package app.util;

/** The set of event flags raised in one round. */
public class FlagSet {
}
