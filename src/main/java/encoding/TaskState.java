package encoding;

/** The lock of the encoding tasks' shared state. */
public final class TaskState {
    public static final Object LOCK = new Object();

    private TaskState() {}
}
