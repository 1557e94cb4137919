package reporting;

/** Reports a message; true when it was taken. */
public interface Reporter {
    boolean report(String message);

    final class Default {
        public static final Default INSTANCE = new Default();
    }

    final class Level {
        public static final Level DEFAULT = new Level();
    }
}
