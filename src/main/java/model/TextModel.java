package model;

/** Shared defaults of a layout model, read by the validators. */
public final class TextModel {
    public static final TextModel DEFAULT = new TextModel();
}
