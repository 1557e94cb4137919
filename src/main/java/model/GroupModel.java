package model;

/** Shared defaults of a layout model, read by the validators. */
public final class GroupModel {
    public static final GroupModel DEFAULT = new GroupModel();
    public static final class Item {
        public static final Companion COMPANION = new Companion();

        public static final class Companion {
        }
    }
}
