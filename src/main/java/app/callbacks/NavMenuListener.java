/*
 * Serves two roles. As a bottom navigation listener it navigates to the selected item's
 * destination. As a player callback it passes the stored object, the flag and the listener to a
 * static dispatcher. The navController field holds a NavController or a b_2.a_2 depending on the
 * role, and the wrong role fails the cast.
 */
package app.callbacks;

import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.applovin.exoplayer2.l.p_2;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NavMenuListener implements BottomNavigationView.OnNavigationItemSelectedListener, p_2.a_2 {
    public final boolean saveState;
    public final Object navController;

    public NavMenuListener(Object navController, boolean saveState) {
        this.navController = navController;
        this.saveState = saveState;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // navigation 2.3.5 keeps no back stack state, so saveState has nothing to save
        return NavigationUI.onNavDestinationSelected(item, (NavController) this.navController);
    }

    @Override
    public void invoke(Object listener) {
        // The stored object is cast to b_2.a_2 here, so an instance built with a NavController
        // cannot serve this callback.
        com.applovin.exoplayer2.a.a_2.Y((com.applovin.exoplayer2.a.b_2.a_2) this.navController, this.saveState, (com.applovin.exoplayer2.a.b_2) listener);
    }
}
