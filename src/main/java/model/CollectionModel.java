package model;

/** Shared defaults of a layout model, read by the validators. */
public final class CollectionModel {
    public static final class Entry {
        public static final Companion COMPANION = new Companion();

        public static final class Companion {
        }
    }
}
