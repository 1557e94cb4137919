package model;

/** Shared defaults of a layout model, read by the validators. */
public final class DurationModel {
    public static final DurationModel DEFAULT = new DurationModel();
}
