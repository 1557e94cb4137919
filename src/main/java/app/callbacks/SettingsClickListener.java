/*
 * Handles clicks in two modes chosen by kind. Mode 0 navigates up with a NavController and an
 * AppBarConfiguration. Mode 1, which the fragment constructor sets, shows an interstitial through
 * the shared mediation manager when one exists and then navigates up. Any other kind makes the
 * click do nothing.
 */
package app.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.cleversolutions.ads.android.CAS;
import com.cleversolutions.ads.MediationManager;
import com.telrorio.dailyhoroscopesseven.ui.SettingsFragment;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object navController;
    public final Object target;

    /**
     * For kind 0 the caller must pass a NavController and an AppBarConfiguration, in that order.
     */
    public SettingsClickListener(Object navController, Object appBarConfiguration, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.target = appBarConfiguration;
    }

    public SettingsClickListener(SettingsFragment fragment, NavController navController) {
        this.kind = 1;
        this.target = fragment;
        this.navController = navController;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NavigationUI.navigateUp((NavController) this.navController, (AppBarConfiguration) this.target);
                return;

            case 1:
                SettingsFragment fragment = (SettingsFragment) this.target;
                NavController navController = (NavController) this.navController;

                MediationManager manager = CAS.manager;
                // When CAS.manager is null no ad is shown, but navigation below still happens.
                if (manager != null) {
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity.
                    FragmentActivity activity = fragment.requireActivity();
                    manager.showInterstitial(activity, null);
                }

                // Runs as soon as showInterstitial returns, so leaving the screen does not wait
                // for the ad.
                navController.navigateUp();
                return;
        }
    }
}
