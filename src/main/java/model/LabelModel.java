package model;

/** Shared defaults of a layout model, read by the validators. */
public final class LabelModel {
    public static final LabelModel DEFAULT = new LabelModel();
}
