package model;

/** Shared defaults of a layout model, read by the validators. */
public final class DelayModel {
    public static final DelayModel DEFAULT = new DelayModel();
}
