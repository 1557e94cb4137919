// Stand-in for androidx.window's embedding backend: its listener wrapper's step a(wrapper, splits) hands the new
// split list to the wrapped listener.
package androidx.window.embedding;

import java.util.List;
import java.util.function.Consumer;

public final class ExtensionEmbeddingBackend {
    public static final class SplitListenerWrapper {
        public final Consumer<List> callback;

        public SplitListenerWrapper(Consumer<List> callback) {
            this.callback = callback;
        }

        public static void a(SplitListenerWrapper wrapper, List splits) {
            wrapper.callback.accept(splits);
        }
    }
}
