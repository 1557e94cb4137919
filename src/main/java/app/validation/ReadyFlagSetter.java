/*
 * test passes any non-empty String, and run sets the shared CacheState.ready flag to true. The two
 * constants behave identically, since the class holds no per-instance state.
 */
package app.validation;

import app.cache.CacheState;
import parsing.ListCheck;
import tasks.Task;

public final class ReadyFlagSetter implements ListCheck, Task {

    public static final ReadyFlagSetter nonEmptyStringCheck = new ReadyFlagSetter();
    public static final ReadyFlagSetter nonEmptyStringCheckB = new ReadyFlagSetter();

    @Override
    public boolean test(Object text) {
        String value = (String) text;
        return value.length() >= 1;
    }

    @Override
    public void run() {
        CacheState.ready = true;
    }
}
