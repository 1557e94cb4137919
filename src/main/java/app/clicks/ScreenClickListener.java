/*
 * Routes a click to one of six screen actions, picked by the int type given at construction. The
 * target is a fragment or, for type 4, a NavController. Types 0 and 3 navigate up, type 1 shows an
 * ad before opening predictions, and type 4 navigates straight to predictions. Types 2 and 5 open
 * time and date picker dialogs. In each picker case the calling fragment becomes the dialog's
 * target and receives the result.
 */
package app.clicks;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import com.google.android.material.snackbar.Snackbar;
import com.telrorio.dailyhoroscopesseven.R;
import com.telrorio.dailyhoroscopesseven.ui.CompatibilityDetailFragment;
import com.telrorio.dailyhoroscopesseven.ui.HomeFragment;
import com.telrorio.dailyhoroscopesseven.ui.NotificationsFragment;
import com.telrorio.dailyhoroscopesseven.ui.PredictionsFragment;
import com.telrorio.dailyhoroscopesseven.ui.SettingsFragment;
import com.telrorio.dailyhoroscopesseven.ui.SignChoosingFragment;

import utils.AppUtils;
import navigation.NavigationHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public final class ScreenClickListener implements View.OnClickListener {

    public final Object target;
    public final int type;

    public ScreenClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BaseAdFragment compatibilityDetailFragment = (CompatibilityDetailFragment) this.target;
                AppUtils.checkParameterNotNull(compatibilityDetailFragment, "this$0");
                compatibilityDetailFragment.navigateUp();
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.target;
                AppUtils.checkParameterNotNull(homeFragment, "this$0");
                homeFragment.showAdThen(new HomeFragment.OpenPredictionsAction(homeFragment));
                return;
            case 2:
                NotificationsFragment notificationsFragment = (NotificationsFragment) this.target;
                AppUtils.checkParameterNotNull(notificationsFragment, "this$0");
                // Reads the fragment's list of notification times; it must be set before this
                // click can work.
                List<String> list = notificationsFragment.timeList;
                if (list == null) {
                    AppUtils.throwUninitializedProperty("timeList");
                    throw null;
                }
                // At most five entries: with 0 to 4 the picker opens, with 5 or more only the
                // snackbar appears.
                if (!(list.size() >= 5)) {
                    // Locale.US keeps the digits ASCII. HH gives a 24-hour clock, so 9:05 in the
                    // evening becomes "21:05" as the picker's starting time.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.US);
                    Calendar calendar = Calendar.getInstance();
                    String timeString = simpleDateFormat.format(calendar.getTime());
                    AppUtils.checkNotNullWithName(timeString, "timeString");
                    TimePickerFragment timePickerFragment = new TimePickerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("time", timeString);
                    // -1 is not a valid index into timeList, which marks this dialog as opened
                    // from the add button.
                    bundle.putInt("pos", -1);
                    timePickerFragment.setArguments(bundle);
                    timePickerFragment.setTargetFragment(notificationsFragment, 1);
                    // The picker is shown in the same parent manager as its target fragment, under
                    // the tag "DialogTime".
                    timePickerFragment.show(notificationsFragment.getParentFragmentManager(), "DialogTime");
                    return;
                }
                Snackbar.make(view, "5 notifications is plenty", Snackbar.LENGTH_LONG).show();
                return;
            case 3:
                BaseAdFragment predictionsFragment = (PredictionsFragment) this.target;
                AppUtils.checkParameterNotNull(predictionsFragment, "this$0");
                predictionsFragment.navigateUp();
                return;
            case 4:
                NavController navController = (NavController) this.target;
                AppUtils.checkParameterNotNull(navController, "$navController");
                // The target here is the controller, so this listener must have been built with
                // type 4.
                NavigationHelper.navigate(navController, R.id.predictionsFragment);
                return;
            case 5:
                Fragment signChoosingFragment = (SignChoosingFragment) this.target;
                AppUtils.checkParameterNotNull(signChoosingFragment, "this$0");
                // This fragment becomes the picker's target, which DateSetListener casts to
                // DatePickerFragment.DateSetListener.
                DatePickerFragment datePickerFragment = new DatePickerFragment();
                datePickerFragment.setTargetFragment(signChoosingFragment, 1);
                // The dialog is added to the sign-choosing fragment's parent manager under the tag
                // "DialogDate".
                datePickerFragment.show(signChoosingFragment.getParentFragmentManager(), "DialogDate");
                return;
        }
    }
}
