package app.cache;

import android.app.Application;

/**
 * Holds the headless service, the application, the settings and the cached snapshot.
 */
public class InAppMessagingContext {

    public final HeadlessService headlessService;
    public final Application application;
    public final prefs.Settings settings;

    /**
     * cachedMessages starts as null. ActionDispatcher kind 0 sets it back to null on error.
     */
    public InAppMessagingContext(HeadlessService headlessService, Application application, prefs.Settings settings) {
        this.headlessService = headlessService;
        this.application = application;
        this.settings = settings;
    }

    /**
     * Cached snapshot, or null.
     */
    public responses.Snapshot cachedMessages;
}
