/*
 * Routes a click to one of five actions, picked by the int type given at construction. Most types
 * cast the target to a fragment, but type 4 expects a NavController. Type 1 checks both name
 * fields before starting the rewarded ad and navigation, and shows a snackbar otherwise. The whole
 * switch sits in a catch-all that rethrows any Throwable unchanged through rethrowUnchecked.
 */
package app.clicks;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.google.android.material.snackbar.Snackbar;
import com.telrorio.dailyhoroscopesseven.R;
import com.telrorio.dailyhoroscopesseven.ui.CardOfDayFragment;
import com.telrorio.dailyhoroscopesseven.ui.RevealCardAction;
import com.telrorio.dailyhoroscopesseven.ui.CrushFragment;
import com.telrorio.dailyhoroscopesseven.ui.HomeFragment;
import com.telrorio.dailyhoroscopesseven.ui.NotificationsFragment;
import com.telrorio.dailyhoroscopesseven.ui.SettingsFragment;

import navigation.NavigationHelper;
import utils.AppUtils;

import java.util.regex.Pattern;

public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Holds either a fragment or, for type 4, a NavController; the type decides which cast is
     * applied.
     */
    public final Object target;
    public final int type;

    public NavigationClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The catch does not change behaviour: each throwable leaves onClick as it was thrown,
        // including checked ones.
        try {
            switch (this.type) {
                case 0:
                    CardOfDayFragment cardOfDayFragment = (CardOfDayFragment) this.target;
                    AppUtils.checkParameterNotNull(cardOfDayFragment, "this$0");
                    cardOfDayFragment.showAdThen(new RevealCardAction(cardOfDayFragment));
                    return;
                case 1:
                    CrushFragment crushFragment = (CrushFragment) this.target;
                    AppUtils.checkParameterNotNull(crushFragment, "this$0");
                    EditText editText = crushFragment.yourNameInput;
                    if (editText == null) {
                        AppUtils.throwUninitializedProperty("name1");
                        throw null;
                    }

                    String firstName = editText.getText().toString();
                    EditText editText2 = crushFragment.crushNameInput;
                    if (editText2 == null) {
                        AppUtils.throwUninitializedProperty("name2");
                        throw null;
                    }

                    String secondName = editText2.getText().toString();
                    // Allows only ASCII letters, spaces, hyphens, periods and apostrophes. An
                    // empty name does not match, because the pattern needs at least one.
                    Pattern pattern = Pattern.compile("^[a-zA-Z \\-\\.\\']+$");
                    AppUtils.checkNotNullWithName(pattern, "compile(pattern)");
                    StringBuilder firstBuilder = new StringBuilder();
                    int length = firstName.length();
                    // Whitespace is left out before the pattern check.
                    for (int i = 0; i < length; i++) {
                        char charAt = firstName.charAt(i);
                        if (!Character.isWhitespace(charAt)) {
                            firstBuilder.append(charAt);
                        }
                    }

                    String firstFiltered = firstBuilder.toString();
                    AppUtils.checkNotNullWithName(firstFiltered, "filterTo(StringBuilder(), predicate).toString()");
                    // The second name is checked only after the first passes. If either fails,
                    // control falls through to the snackbar.
                    if (pattern.matcher(firstFiltered).matches()) {
                        StringBuilder secondBuilder = new StringBuilder();
                        int length2 = secondName.length();
                        for (int i = 0; i < length2; i++) {
                            char charAt2 = secondName.charAt(i);
                            if (!Character.isWhitespace(charAt2)) {
                                secondBuilder.append(charAt2);
                            }
                        }

                        String secondFiltered = secondBuilder.toString();
                        AppUtils.checkNotNullWithName(secondFiltered, "filterTo(StringBuilder(), predicate).toString()");
                        if (pattern.matcher(secondFiltered).matches()) {
                            // The lambda passes its continuation argument straight to
                            // measureCrush; navigation uses the crush-to-nav action id.
                            crushFragment.showRewardedAndNavigate(R.id.action_crushFragment_to_navFragment, continuation -> crushFragment.measureCrush(continuation));
                            return;
                        }
                    }
                    // Snackbar.make needs a view from which to find a parent layout, so the
                    // clicked view is checked first.
                    AppUtils.checkNotNullWithName(view, "view");
                    Snackbar.make(view, "Enter valid names", Snackbar.LENGTH_LONG).show();
                    return;

                case 2:
                    HomeFragment homeFragment = (HomeFragment) this.target;
                    AppUtils.checkParameterNotNull(homeFragment, "this$0");
                    // The open-horoscope action is built around the same fragment and passed to
                    // showAdThen.
                    homeFragment.showAdThen(new HomeFragment.OpenHoroscopeAction(homeFragment));
                    return;
                case 3:
                    NotificationsFragment notificationsFragment = (NotificationsFragment) this.target;
                    AppUtils.checkParameterNotNull(notificationsFragment, "this$0");
                    // Navigation goes up from the notifications fragment's own NavController; no
                    // ad is shown here.
                    FragmentKt.findNavController(notificationsFragment).navigateUp();
                    return;

                case 4:
                    NavController navController = (NavController) this.target;
                    AppUtils.checkParameterNotNull(navController, "$navController");
                    // The target here is the controller itself, not a fragment, so it must have
                    // been built with type 4.
                    NavigationHelper.navigate(navController, R.id.testingList);
                    return;
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked never returns. The throw keyword only lets the compiler treat this
            // path as ending.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable unchanged; the unchecked cast lets checked exceptions pass without wrapping.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        // Because of generic erasure the cast to T is not checked at run time, so no
        // ClassCastException occurs. At the call site T is inferred as RuntimeException, so no
        // throws clause is needed for checked exceptions.
        throw (T) e;
    }
}
