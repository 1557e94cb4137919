package app.clicks;

import android.view.View;

import androidx.navigation.NavController;

import com.telrorio.dailyhoroscopesseven.ui.PredictionsFragment;

/**
 * One class serves two buttons of the predictions screen, and kind picks the navigation action.
 */
public final class PredictionsGameClickListener implements View.OnClickListener {
      // Selects which button this listener serves
      public final int kind;
      public final PredictionsFragment fragment;
      public final NavController navController;

      public PredictionsGameClickListener(PredictionsFragment fragment, NavController navController, int kind) {
            this.kind = kind;
            this.fragment = fragment;
            this.navController = navController;
      }

      @Override
      public final void onClick(View view) {
            // Kind 0 opens the card of the day; any other value, not only 1, falls through to the
            // crush screen.
            switch (this.kind) {
                  case 0:
                        fragment.showAdThen(new com.telrorio.dailyhoroscopesseven.ui.OpenCardOfDayAction(navController));
                        break;
                  default:
                        fragment.showAdThen(new com.telrorio.dailyhoroscopesseven.ui.OpenCrushAction(navController));
            }

      }
}
