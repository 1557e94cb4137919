/*
 * Routes a click to one of six fragment actions, picked by the int type given at construction, and
 * casts the Object target to the class that type expects. Types 0 and 1 navigate up. Types 2 and 4
 * hand a follow-up action to the fragment's showAdThen. Type 5 sends a share intent. Type 3 is the
 * richest case: it combines the clicked view's category with the selected tab's period, writes the
 * pair into the horoscope view model's period state, and moves the selected background to the view
 * that matches the chosen category.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telrorio.dailyhoroscopesseven.R;
import com.telrorio.dailyhoroscopesseven.ui.AgeCalculatorFragment;
import com.telrorio.dailyhoroscopesseven.ui.CompatibilityFragment;
import com.telrorio.dailyhoroscopesseven.ui.FortuneCookieFragment;
import com.telrorio.dailyhoroscopesseven.ui.CookieCrackAction;
import com.telrorio.dailyhoroscopesseven.ui.HoroscopeFragment;
import com.telrorio.dailyhoroscopesseven.ui.RandomAnswerFragment;
import com.telrorio.dailyhoroscopesseven.ui.ShowAnswerAction;
import com.telrorio.dailyhoroscopesseven.ui.SettingsFragment;

import app.binding.TabbedContentBinding;
import app.horoscope.vm.HoroscopeCategory;
import app.horoscope.vm.PeriodKind;
import app.horoscope.vm.PeriodType;
import utils.AppUtils;

import java.util.Map;

public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public FragmentClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment;
        switch (this.type) {
            case 0:
                BaseAdFragment ageCalculatorFragment = (AgeCalculatorFragment) this.target;
                AppUtils.checkParameterNotNull(ageCalculatorFragment, "this$0");
                ageCalculatorFragment.navigateUp();
                return;
            case 1:
                BaseAdFragment compatibilityFragment = (CompatibilityFragment) this.target;
                AppUtils.checkParameterNotNull(compatibilityFragment, "this$0");
                compatibilityFragment.navigateUp();
                return;
            case 2:
                FortuneCookieFragment fortuneCookieFragment = (FortuneCookieFragment) this.target;
                AppUtils.checkParameterNotNull(fortuneCookieFragment, "this$0");
                // The crack action is built around the same fragment and passed to showAdThen
                // rather than run here.
                fortuneCookieFragment.showAdThen(new CookieCrackAction(fortuneCookieFragment));
                return;
            case 3:
                HoroscopeFragment horoscopeFragment = (HoroscopeFragment) this.target;
                AppUtils.checkParameterNotNull(horoscopeFragment, "this$0");
                TabbedContentBinding binding = horoscopeFragment.binding;
                if (binding == null) {
                    // After the helper call, throw null only ends the branch for the compiler; it
                    // would raise NullPointerException if the helper ever returned.
                    AppUtils.throwUninitializedProperty("binding");
                    throw null;
                }
                TextView textView = binding.horoscopeText;
                // The category comes from the clicked view's id. A view whose id is missing from
                // the table yields null, and no period change follows.
                HoroscopeCategory horoscopeCategory = LookupTables.INSTANCE.getCategoryByViewId().get(view.getId());
                Map<Integer, PeriodKind> map = LookupTables.INSTANCE.getPeriodByTabIndex();
                TabbedContentBinding tabBinding = horoscopeFragment.binding;
                if (tabBinding == null) {
                    AppUtils.throwUninitializedProperty("binding");
                    throw null;
                }
                // getSelectedTabPosition returns -1 when no tab is selected, which gives a null
                // period and skips the update.
                PeriodKind period = map.get(tabBinding.tabLayout.getSelectedTabPosition());
                // If either lookup misses, the period stays unchanged; a new period reloads the
                // horoscope through the view model's flow.
                if (horoscopeCategory != null && period != null) {
                    // as on a tab change: love only for the daily periods, money only for weekly, else general
                    if (horoscopeCategory == HoroscopeCategory.LoveCategory.INSTANCE && period != PeriodKind.DailyTodayKind.INSTANCE && period != PeriodKind.DailyTomorrowKind.INSTANCE
                            || horoscopeCategory == HoroscopeCategory.MoneyCategory.INSTANCE && period != PeriodKind.WeeklyKind.INSTANCE) {
                        horoscopeCategory = HoroscopeCategory.GeneralCategory.INSTANCE;
                        // The clicked view is swapped for the general type view, so the highlight
                        // below matches the category actually used. For example, tapping money on
                        // a daily tab highlights general.
                        view = tabBinding.dailyType;
                    }
                    // the flow drops a period and category equal to the shown ones: that loads nothing
                    if (!new PeriodType(period, horoscopeCategory).equals(horoscopeFragment.getViewModel().getPeriodState().getValue())) {
                        textView.setText("Loading ...");
                    }
                    // setValue runs even when the pair equals the current one, so the state is
                    // written on every valid click.
                    horoscopeFragment.getViewModel().getPeriodState().setValue(new PeriodType(period, horoscopeCategory));
                }
                // Clearing every type background before setting one keeps a single selection. This
                // runs even when a lookup missed, so the clicked view is still highlighted.
                horoscopeFragment.resetTypeBackgrounds();
                view.setBackgroundResource(R.drawable.ic_type_bg_selected);
                return;
            case 4:
                RandomAnswerFragment randomAnswerFragment = (RandomAnswerFragment) this.target;
                AppUtils.checkParameterNotNull(randomAnswerFragment, "this$0");
                randomAnswerFragment.showAdThen(new ShowAnswerAction(randomAnswerFragment));
                return;
            case 5:
                fragment = (SettingsFragment) this.target;
                AppUtils.checkParameterNotNull(fragment, "this$0");
                String string = fragment.getString(R.string.app_package);
                AppUtils.checkNotNullWithName(string, "getString(R.string.app_package)");
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/html");
                // share_text is formatted with the package string as its one argument and then
                // appended to the fixed lead-in text.
                intent.putExtra("android.intent.extra.TEXT", "Hey, look at great Android app I found on Google Play: " + fragment.getString(R.string.share_text, new Object[]{string}));
                // The chooser wraps the SEND intent, so the user picks the target app under the
                // title "Recommend via".
                fragment.startActivity(Intent.createChooser(intent, "Recommend via"));
                return;
        }
    }
}
