/*
 * Checks how a dependency graph scopes what it hands out. One app component is shared by two
 * activity subcomponents, and two service subcomponents sit under the first of them. Every
 * assertion compares identity: assertSame means one cached instance, and assertNotSame means a
 * fresh one for each call or each subcomponent.
 */
package app.injection;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;

import androidx.test.core.app.ApplicationProvider;

import com.telrorio.dailyhoroscopesseven.AppTest;

import config.ActivityModule;
import config.ActivityModuleBase;
import config.AppModule;
import config.EventLogger;
import core.ScopeContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppComponentTest extends AppTest {
    @Test
    public void givesWhatItsProvidersCreateOncePerScope() {
        Context context = ApplicationProvider.getApplicationContext();
        // A themed wrapper, so the test can tell it apart from the application context when
        // contextProvider returns it.
        ContextThemeWrapper themed = new ContextThemeWrapper(context, android.R.style.Theme_DeviceDefault);
        ActivityModuleBase module = new ActivityModuleBase();
        // Both subcomponents share this module and its logger.
        module.eventLogger = new EventLogger();
        // One app component backs both activity subcomponents, so app-scoped objects must be
        // shared between them.
        AppComponent app = new AppComponent(new AppModule(), context, null);
        // The two subcomponents are built with identical arguments, so any difference between them
        // comes from scoping alone.
        AppComponent.ActivitySubcomponent first = new AppComponent.ActivitySubcomponent(app, module, themed, 0, new ActivityModule(), null);
        AppComponent.ActivitySubcomponent second = new AppComponent.ActivitySubcomponent(app, module, themed, 0, new ActivityModule(), null);

        // activity scope: one of each per subcomponent, also through the delegates that close the cycles
        assertNotNull(first.viewBinder());
        assertSame(first.viewBinder(), first.viewBinder());
        // The other subcomponent has its own view binder, so the scope is per subcomponent, not
        // global.
        assertNotSame(first.viewBinder(), second.viewBinder());
        assertSame(first.stateManager(), first.stateManager());
        assertSame(first.visibilityController(), first.visibilityController());
        assertNotSame(first.stateManager(), second.stateManager());
        // Read through the provider, the path other bindings use, and it must still give the
        // cached instance.
        assertSame(first.viewBuilderProvider.get(), first.viewBuilderProvider.get());
        // The themed wrapper itself is handed out, not the application context.
        assertSame(themed, first.contextProvider.get());
        assertSame(module.eventLogger, first.eventLogger());
        // app scope: shared by every subcomponent
        assertSame(app.storageProvider.get(), app.storageProvider.get());
        assertSame(app.jobProvider.get(), app.jobProvider.get());
        // unscoped: a new object on each call
        assertNotSame(first.plainBinderProvider.get(), first.plainBinderProvider.get());

        // Both service subcomponents sit under the first activity subcomponent, each with a new
        // ScopeContext.
        AppComponent.ServiceSubcomponent view = new AppComponent.ServiceSubcomponent(app, first, new ScopeContext(), null);
        AppComponent.ServiceSubcomponent otherView = new AppComponent.ServiceSubcomponent(app, first, new ScopeContext(), null);
        assertSame(view.viewFinder(), view.viewFinder());
        assertSame(view.trackingSession(), view.trackingSession());
        // Separate service subcomponents get separate view finders, even under the same activity.
        assertNotSame(view.viewFinder(), otherView.viewFinder());
    }
}
