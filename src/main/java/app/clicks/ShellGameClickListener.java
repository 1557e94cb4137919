package app.clicks;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;

import com.telrorio.dailyhoroscopesseven.ui.PredictionsFragment;

import kotlin.Pair;

public final class ShellGameClickListener implements View.OnClickListener {
      public final PredictionsFragment fragment;
      public final NavController navController;

      public ShellGameClickListener(PredictionsFragment fragment, NavController navController) {
            this.fragment = fragment;
            this.navController = navController;
      }

      /**
       * Each click builds a new bundle with "game" set to "shell" and hands navigation to the
       * fragment through showAdThen.
       */
      @Override
      public final void onClick(View view) {
            Bundle bundle = BundleKt.bundleOf(new Pair<>("game", "shell"));
            fragment.showAdThen(new com.telrorio.dailyhoroscopesseven.ui.OpenShellGameAction(navController, bundle));
      }
}
