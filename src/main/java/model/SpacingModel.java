package model;

/** Shared defaults of a layout model, read by the validators. */
public final class SpacingModel {
    public static final Companion COMPANION = new Companion();
    public static final class Companion {
    }
}
