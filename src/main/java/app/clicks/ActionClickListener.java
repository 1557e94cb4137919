/*
 * Routes a click to one of five fragment actions, picked by the int type given at construction.
 * The Object target is cast to the fragment class that type expects, so each listener must be
 * built with a matching pair, or the cast throws ClassCastException. Types 0, 1 and 3 navigate up,
 * type 2 asks the home view model to reload its data, and type 4 opens the store page for this
 * app's package. Any other type does nothing.
 */
package app.clicks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telrorio.dailyhoroscopesseven.R;
import com.telrorio.dailyhoroscopesseven.ui.CardOfDayFragment;
import com.telrorio.dailyhoroscopesseven.ui.CrushFragment;
import com.telrorio.dailyhoroscopesseven.ui.HomeFragment;
import com.telrorio.dailyhoroscopesseven.ui.HoroscopeFragment;
import com.telrorio.dailyhoroscopesseven.ui.SettingsFragment;

import utils.AppUtils;


public final class ActionClickListener implements View.OnClickListener {

    /**
     * Stored as Object so one class can serve several fragment kinds; each case casts it to its
     * own type.
     */
    public final Object target;

    public final int type;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment;
        switch (this.type) {
            case 0:
                BaseAdFragment cardOfDayFragment = (CardOfDayFragment) this.target;
                AppUtils.checkParameterNotNull(cardOfDayFragment, "this$0");
                cardOfDayFragment.navigateUp();
                return;
            case 1:
                BaseAdFragment crushFragment = (CrushFragment) this.target;
                AppUtils.checkParameterNotNull(crushFragment, "this$0");
                crushFragment.navigateUp();
                return;
            case 2:
                HomeFragment homeFragment = (HomeFragment) this.target;
                AppUtils.checkParameterNotNull(homeFragment, "this$0");
                homeFragment.getViewModel().loadData();
                return;
            case 3:
                BaseAdFragment horoscopeFragment = (HoroscopeFragment) this.target;
                AppUtils.checkParameterNotNull(horoscopeFragment, "this$0");
                // Only the horoscope case swallows an exception from navigateUp, so a failure
                // there leaves the screen unchanged instead of crashing.
                try {
                    horoscopeFragment.navigateUp();
                } catch (Exception ignored) {
                }
                return;
            case 4:
                fragment = (SettingsFragment) this.target;
                AppUtils.checkParameterNotNull(fragment, "this$0");
                String string = fragment.getString(R.string.app_package);
                AppUtils.checkNotNullWithName(string, "getString(R.string.app_package)");
                fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + string)));
                return;
        }
    }
}
