/*
 * Handles clicks for two buttons on the predictions screen, chosen by kind. Kind 0 asks the
 * fragment to run an action that opens the compatibility screen through showAdThen. Any other kind
 * builds a bundle and runs the genie action instead. In both cases the NavController is passed
 * into the action and is not used here.
 */
package app.clicks;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;

import com.telrorio.dailyhoroscopesseven.ui.PredictionsFragment;

import kotlin.Pair;

public final class PredictionsGameBundleClickListener implements View.OnClickListener {
      // Selects which button this listener serves
      public final int kind;
      public final PredictionsFragment fragment;
      public final NavController navController;

      public PredictionsGameBundleClickListener(PredictionsFragment fragment, NavController navController, int kind) {
            this.kind = kind;
            this.fragment = fragment;
            this.navController = navController;
      }

      @Override
      public final void onClick(View view) {
            switch (this.kind) {
                  case 0:
                        // No bundle is built for the compatibility screen, unlike the default
                        // branch.
                        fragment.showAdThen(new com.telrorio.dailyhoroscopesseven.ui.OpenCompatibilityAction(navController));
                        break;
                  default:
                        // Every non-zero kind sends the same argument, "game" set to "genie", to
                        // the random answer screen.
                        Bundle bundle = BundleKt.bundleOf(new Pair<>("game", "genie"));
                        fragment.showAdThen(new com.telrorio.dailyhoroscopesseven.ui.OpenGenieAction(navController, bundle));
            }

      }
}
