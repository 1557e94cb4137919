package model;

/** Shared defaults of a layout model, read by the validators. */
public final class StateModel {
    public static final TextModel TEXT = new TextModel();
}
