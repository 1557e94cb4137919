/*
 * Routes one click to one of three actions picked by kind, so a single listener class serves
 * several buttons. Kinds 0 and 1 treat target as a PredictionsFragment and argument as a
 * NavController, and the fragment runs a navigation action through showAdThen. Any other kind
 * treats argument as a HoroscopeSigns value and passes it to target as a SignSelectionListener.
 */
package app.clicks;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;

import com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns;
import com.telrorio.dailyhoroscopesseven.ui.PredictionsFragment;

import kotlin.Pair;

import signs.SignSelectionListener;

public final class MultiTargetClickListener implements View.OnClickListener {
      // Selects which action this listener performs
      public final int kind;
      /**
       * Cast in onClick to PredictionsFragment for kinds 0 and 1 and to SignSelectionListener
       * otherwise, so a kind that does not match the object passed in makes that cast throw
       * ClassCastException.
       */
      public final Object target;
      public final Object argument;

      public MultiTargetClickListener(Object target, Object argument, int kind) {
            this.kind = kind;
            this.target = target;
            this.argument = argument;
      }

      @Override
      public final void onClick(View view) {
            switch (this.kind) {
                  case 0: {
                        PredictionsFragment predictionsFragment = (PredictionsFragment) this.target;
                        NavController navController = (NavController) this.argument;
                        // Only the cookie case passes arguments on, as a bundle with "game" set to
                        // "cookie".
                        Bundle bundle = BundleKt.bundleOf(new Pair<>("game", "cookie"));
                        predictionsFragment.showAdThen(new com.telrorio.dailyhoroscopesseven.ui.OpenCookieGameAction(navController, bundle));
                        break;
                  }
                  case 1: {
                        PredictionsFragment predictionsFragment = (PredictionsFragment) this.target;
                        NavController navController = (NavController) this.argument;
                        predictionsFragment.showAdThen(new com.telrorio.dailyhoroscopesseven.ui.OpenAgeCalculatorAction(navController));
                        break;
                  }
                  // Any kind other than 0 or 1, such as 2 or -1, lands here.
                  default: {
                        SignSelectionListener listener = (SignSelectionListener) this.target;
                        HoroscopeSigns sign = (HoroscopeSigns) this.argument;
                        listener.onSignSelected(sign);
                  }
            }

      }
}
