/*
 * Handles clicks in two modes chosen by kind. Mode 0 navigates up using a NavController and an
 * AppBarConfiguration. Mode 1, which the fragment constructor sets, asks the predictions fragment
 * to handle an ad and then open the magic ball screen. Any other kind makes the click do nothing.
 */
package app.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import app.clicks.BaseAdFragment;

import com.telrorio.dailyhoroscopesseven.ui.PredictionsFragment;
import com.telrorio.dailyhoroscopesseven.ui.OpenMagicBallAction;

import kotlin.Pair;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object navController;
    public final Object target;

    /**
     * For kind 0 the caller must pass a NavController and an AppBarConfiguration, in that order.
     */
    public MultiClickListener(Object navController, Object appBarConfiguration, int kind) {
        this.kind = kind;
        this.navController = navController;
        this.target = appBarConfiguration;
    }

    public MultiClickListener(PredictionsFragment fragment, NavController navController) {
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
                // The open action carries the controller and a bundle with "game" set to
                // "magicball". It is given to showAdThen instead of being run here, so that method
                // decides whether and when the action fires.
                BaseAdFragment fragment = (PredictionsFragment) this.target;
                NavController navController = (NavController) this.navController;
                Bundle bundle = BundleKt.bundleOf(new Pair<String, String>("game", "magicball"));
                fragment.showAdThen(new OpenMagicBallAction(navController, bundle));
                return;
        }
    }
}
