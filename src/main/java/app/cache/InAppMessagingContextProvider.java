/*
 * Assembles an InAppMessagingContext from three injected providers, pulling the headless service,
 * the application and the settings in that order.
 */
package app.cache;

import android.app.Application;

/**
 * Creates the {@link InAppMessagingContext}.
 */
public final class InAppMessagingContextProvider implements javax.inject.Provider{
    public final javax.inject.Provider<HeadlessService> storeProvider;
    public final javax.inject.Provider<Application> applicationProvider;
    public final javax.inject.Provider<prefs.Settings> settingsProvider;

    public InAppMessagingContextProvider(javax.inject.Provider<HeadlessService> storeProvider,
                                  javax.inject.Provider<Application> applicationProvider,
                                  javax.inject.Provider<prefs.Settings> settingsProvider) {
        this.storeProvider = storeProvider;
        this.applicationProvider = applicationProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        // Each get() builds a new context, so its cached snapshot starts as null and is not shared
        // with contexts made by earlier calls.
        HeadlessService service = this.storeProvider.get();
        Application application = this.applicationProvider.get();
        prefs.Settings settings = this.settingsProvider.get();
        return new InAppMessagingContext(service, application, settings);
    }
}
