/*
 * Checks three navigation listeners against a real NavController whose graph holds three plain
 * screens. Menu selections on a bottom bar and on a drawer must move the current destination to
 * the selected item's id. The toolbar's navigation button must go back up to the start screen. A
 * test navigator stands in for real screens, so navigating only changes the controller's back
 * stack.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Bundle;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavGraphNavigator;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.appcompat.widget.Toolbar;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.telrorio.dailyhoroscopesseven.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationCallbacksTest extends AppTest {
    /**
     * Menu item ids double as destination ids, which is how a selection finds its screen; HOME is
     * the graph's start.
     */
    private static final int HOME = 1;
    private static final int SETTINGS = 2;
    private static final int COMPATIBILITY = 3;
    /**
     * Material views need a MaterialComponents theme; with the bare application context their
     * constructors throw.
     */
    private final Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light);

    /** Each navigation lands on its destination. */
    @Navigator.Name("screen")
    static final class ScreenNavigator extends Navigator<NavDestination> {
        /**
         * A destination carries only the id set on it later, with no class or layout attached.
         */
        @NonNull @Override public NavDestination createDestination() {
            return new NavDestination(this);
        }

        /**
         * Returning the destination tells NavController that navigation happened, so it goes on
         * the back stack; returning null would leave the stack unchanged.
         */
        @Nullable @Override public NavDestination navigate(@NonNull NavDestination destination, @Nullable Bundle args,
                                                           @Nullable NavOptions navOptions, @Nullable Extras extras) {
            return destination;
        }

        /**
         * Always reports success, so navigating up can pop the current entry.
         */
        @Override public boolean popBackStack() {
            return true;
        }
    }

    /**
     * A fresh controller for each use keeps one case's back stack out of another.
     */
    private NavController navController() {
        NavController nav = new NavController(context);
        ScreenNavigator screens = new ScreenNavigator();
        nav.getNavigatorProvider().addNavigator(screens);
        // NavController registers the graph navigator itself, so the provider can hand it out
        // here.
        NavGraph graph = new NavGraph(nav.getNavigatorProvider().getNavigator(NavGraphNavigator.class));
        for (int id : new int[] {HOME, SETTINGS, COMPATIBILITY}) {
            NavDestination destination = screens.createDestination();
            destination.setId(id);
            graph.addDestination(destination);
        }
        // setGraph requires a start destination; HOME is also where navigating up ends.
        graph.setStartDestination(HOME);
        nav.setGraph(graph);
        return nav;
    }

    @Test
    public void aMenuItemSelectionNavigatesToTheItemsDestination() {
        // Runs the same steps once for each listener class, so both must give the same result.
        for (int delegate = 0; delegate < 2; delegate++) {
            NavController nav = navController();
            BottomNavigationView bar = new BottomNavigationView(context);
            bar.getMenu().add(0, HOME, 0, "Home");
            bar.getMenu().add(0, SETTINGS, 1, "Settings");
            bar.getMenu().add(0, COMPATIBILITY, 2, "Compatibility");
            bar.setOnNavigationItemSelectedListener(delegate == 0 ? new NavMenuListener(nav, true) : new CallbackDelegate(nav, 3));

            // setSelectedItemId invokes the selected-item listener just as a tap would.
            bar.setSelectedItemId(SETTINGS);
            assertEquals(SETTINGS, nav.getCurrentDestination().getId());
            // A second move, this time from a screen other than the start, must also land on the
            // chosen item.
            bar.setSelectedItemId(COMPATIBILITY);
            assertEquals(COMPATIBILITY, nav.getCurrentDestination().getId());
        }
    }

    @Test
    public void aNavigationItemSelectionNavigatesToTheItemsDestination() {
        NavController nav = navController();
        NavigationView drawer = new NavigationView(context);
        drawer.getMenu().add(0, SETTINGS, 0, "Settings");
        drawer.getMenu().add(0, COMPATIBILITY, 1, "Compatibility");
        // The listener also receives the drawer itself.
        drawer.setNavigationItemSelectedListener(new CallbackHub(nav, drawer, 0));

        // performIdentifierAction runs the item's action, which reaches the drawer's selected-item
        // listener. The order is reversed from the bottom-bar case.
        drawer.getMenu().performIdentifierAction(COMPATIBILITY, 0);
        assertEquals(COMPATIBILITY, nav.getCurrentDestination().getId());
        drawer.getMenu().performIdentifierAction(SETTINGS, 0);
        assertEquals(SETTINGS, nav.getCurrentDestination().getId());
    }

    @Test
    public void theToolbarsNavigateUpLambdaNavigatesUp() {
        NavController nav = navController();
        // Leaves a back stack of HOME then SETTINGS, so navigating up has somewhere to go.
        nav.navigate(SETTINGS);
        // Toolbar is an AppCompat widget and needs an AppCompat theme on its context.
        Toolbar toolbar = new Toolbar(new ContextThemeWrapper(context, androidx.appcompat.R.style.Theme_AppCompat_Light));
        // Toolbar adds its navigation button as a child only once a non-null icon is set; without
        // it the loop below finds nothing to click.
        toolbar.setNavigationIcon(new ColorDrawable());
        // The configuration is built from the graph, so the graph's start destination is the top
        // level that up returns to.
        toolbar.setNavigationOnClickListener(new MultiClickListener(nav, new AppBarConfiguration.Builder(nav.getGraph()).build(), 0));

        // Clicks the navigation button found among the toolbar's children, as a user's tap would.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        // Navigating up from SETTINGS pops back to HOME.
        assertEquals(HOME, nav.getCurrentDestination().getId());
    }
}
