/*
 * Walks the app through its own buttons in one test: sign choosing, home, the horoscope, settings,
 * the predictions hub and each game, then the notification times. Each screen is checked by its
 * destination and by texts among the visible text views. A second test sets design_variant to
 * "old" and navigates directly to every destination with one shared argument bundle, requiring
 * each to show more than one text. Waits go through settle(), which polls a condition while
 * running the main looper and fails with the current screen and its texts on timeout.
 */
package com.telrorio.dailyhoroscopesseven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.cleversolutions.internal.content.FullscreenContent;
import com.google.android.gms.ads.FullScreenAd;
import com.google.firebase.remoteconfig.internal.a_2;
import com.telrorio.dailyhoroscopesseven.data.HoroscopeSettings;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import horoscopesite.HoroscopeSite;

import i6.RemoteConfigManager;

import n7.AppModuleKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * From the start, the app's own buttons reach each screen (the ad before a screen shown or refused, as the ad SDK
 * answers), and each screen shows its first state, loaded from the horoscope-site stand-in where it loads.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTest {
    private MainActivity activity;
    private NavController nav;

    @Test
    public void eachScreenIsReachedThroughTheAppsNavigationAndShowsItsFirstState() throws Exception {
        HoroscopeSite site = HoroscopeSite.start();
        System.setProperty(AppModuleKt.BASE_URL_PROPERTY, site.url());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);

        // sign choosing: the twelve signs; a tap on Taurus saves it and goes home
        tap(R.id.main_container);
        RecyclerView signs = activity.findViewById(R.id.signs_list);
        // More than three laid-out children means the rows exist, so getChildAt(1) below is a real
        // row.
        settle(() -> signs.getChildCount() > 3);
        assertEquals(12, signs.getAdapter().getItemCount());
        assertShows(R.id.testingList, "Aries", "Taurus", "03.21-04.20");
        // Rows follow the adapter's order starting with Aries, so child 1 is Taurus.
        signs.getChildAt(1).performClick();
        // home: the sign's facts loaded from the site
        idle();
        // Waiting for more than eight texts, and not just the sign's name, makes sure the facts
        // loaded from the site are on screen.
        settle(() -> shown().contains("Taurus") && shown().size() > 8);
        assertShows(R.id.homeFragment, "Taurus", "04.21-05.20", "Earth", "Venus");

        // the horoscope: today's general horoscope, after the ad
        tap(R.id.elements_empty_container); // the new design's horoscope button
        // The wait covers both the ad before the screen and the load; "Loading ..." gone means the
        // horoscope text has arrived.
        settle(() -> nav.getCurrentDestination().getId() == R.id.fragment_today_full && !shown().contains("Loading ..."));
        assertShows(R.id.fragment_today_full, "Personal");
        back();

        // settings: the saved sign, notifications on, small text
        tap(R.id.elements_content_container); // the new design's settings button
        assertShows(R.id.fragment_settings, "Taurus", "Enabled", "Small");

        // the predictions from home's button; its games follow
        back();
        tap(R.id.elements_error_container); // the new design's predictions button
        settle(() -> nav.getCurrentDestination().getId() == R.id.predictionsFragment);
        assertShows(R.id.predictionsFragment, "Sign compatibility", "Age calculator");

        game(R.id.sign_compat_button, R.id.compatibilityFragment);
        RecyclerView compatibilitySigns = activity.findViewById(R.id.signs_list);
        settle(() -> compatibilitySigns.getChildCount() > 3);
        // Children 2 and 3 are Gemini and Cancer in the list's order, which is why the result text
        // must contain "Gemini".
        compatibilitySigns.getChildAt(2).performClick();
        compatibilitySigns.getChildAt(3).performClick();
        idle();
        // both signs chosen: the ad, then their compatibility text from the site
        TextView[] compatibility = new TextView[1];
        settle(() -> nav.getCurrentDestination().getId() == R.id.compatibilityResultsFragment
                && (compatibility[0] = activity.findViewById(R.id.compatibility_text)) != null
                && compatibility[0].getText().toString().contains("Gemini"));
        assertShows(R.id.compatibilityResultsFragment);
        // (back on the compatibility screen, with both signs still chosen, would lead to the result again)
        activity.runOnUiThread(() -> nav.popBackStack(R.id.predictionsFragment, false));
        idle();

        game(R.id.card_of_day_button, R.id.cardOfDayFragment);
        // the card loaded from the site, under the hint until a tap reveals it
        settle(() -> ((TextView) activity.findViewById(R.id.card_of_day_name)).length() > 0);
        assertShows(R.id.cardOfDayFragment, "Tap to open your card");
        back();

        game(R.id.cookie_button, R.id.fortuneCookieFragment);
        assertShows(R.id.fortuneCookieFragment, "Fortune cookie", "Tap to open");
        back();
        game(R.id.shell_button, R.id.fortuneCookieFragment);
        assertShows(R.id.fortuneCookieFragment, "Sacral pearl");
        back();

        game(R.id.ball_button, R.id.randomAnswerFragment);
        assertShows(R.id.randomAnswerFragment, "Magic ball", "Ask a question that can be answered \nYes or no");
        back();
        game(R.id.genie_button, R.id.randomAnswerFragment);
        assertShows(R.id.randomAnswerFragment, "Genie", "Think about your heart's desire");
        back();

        game(R.id.crush_button, R.id.crushFragment);
        assertShows(R.id.crushFragment, "Enter your name and your crush's name", "Check");
        back();

        game(R.id.calculator_button, R.id.ageCalculatorFragment);
        // the moment to count from starts at now
        assertShows(R.id.ageCalculatorFragment, String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), "0 years");
        back();

        // the notification times (the settings row notifications leads there): opened directly here
        activity.runOnUiThread(() -> nav.navigate(R.id.notificationsFragment));
        idle();
        assertShows(R.id.notificationsFragment, "09:00", "19:00");

        // The last ad has to close before the test ends, so the next test's ad SDK finds none
        // showing.
        closeAd();
        System.clearProperty(AppModuleKt.BASE_URL_PROPERTY);
        site.stop();
    }

    @Test
    public void withTheOldDesignEachScreenInflatesItsOldLayout() throws Exception {
        HoroscopeSite site = HoroscopeSite.start();
        System.setProperty(AppModuleKt.BASE_URL_PROPERTY, site.url());
        System.setProperty(a_2.SOURCE_PROPERTY, "{\"design_variant\": \"old\"}");
        try {
            new HoroscopeSettings(ApplicationProvider.getApplicationContext()).setSign("Leo");
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
            idle();
            assertEquals("old", RemoteConfigManager.getInstance().getString("design_variant"));
            int[] screens = {R.id.homeFragment, R.id.fragment_today_full, R.id.fragment_settings, R.id.predictionsFragment,
                R.id.compatibilityFragment, R.id.compatibilityResultsFragment, R.id.cardOfDayFragment, R.id.fortuneCookieFragment,
                R.id.randomAnswerFragment, R.id.crushFragment, R.id.ageCalculatorFragment, R.id.notificationsFragment};
            Bundle args = new Bundle();
            // One bundle serves every destination: sign1 4 and sign2 7 are for the compatibility
            // result, and game "shell" for the fortune cookie screen. The other screens receive
            // the same bundle.
            args.putInt("sign1", 4);
            args.putInt("sign2", 7);
            args.putString("game", "shell");
            for (int screen : screens) {
                // screen is a fresh loop variable on each pass, so the lambda can capture it.
                activity.runOnUiThread(() -> nav.navigate(screen, args));
                idle();
                assertShows(screen);
                // More than one shown text is taken as evidence that the screen's layout inflated.
                assertTrue(activity.getResources().getResourceEntryName(screen) + " shows its layout", shown().size() > 1);
            }
            closeAd();
        } finally {
            System.clearProperty(a_2.SOURCE_PROPERTY);
            System.clearProperty(AppModuleKt.BASE_URL_PROPERTY);
            site.stop();
        }
    }

    /** The ad on screen closes, so that the ad SDK's process-wide state lets the next test show its own. */
    private void closeAd() throws InterruptedException {
        // The looper clock moves past the ad's display time plus 300 ms, then settle waits until
        // the SDK no longer counts the ad as showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FullScreenAd.DISPLAY_MILLIS + 300));
        settle(() -> !FullscreenContent.ShowingState.isShowing());
    }

    /** Taps a game on the predictions screen and waits for the ad before it to be shown or refused. */
    private void game(int button, int destination) throws InterruptedException {
        tap(button);
        settle(() -> nav.getCurrentDestination().getId() == destination);
        idle();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread while the ad SDK's worker and the site's HTTP calls work, until done. */
    private void settle(BooleanSupplier done) throws InterruptedException {
        // Up to 3000 passes of idle plus a 10 ms sleep, about thirty seconds of wall time before
        // the assertion below reports a timeout.
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
        // The failure message names the current destination's resource and lists the visible
        // texts, to show where the walk stopped.
        assertTrue("timed out on " + activity.getResources().getResourceEntryName(nav.getCurrentDestination().getId())
                + " showing " + shown(), done.getAsBoolean());
    }

    private void assertShows(int destination, String... texts) {
        // Comparing resource entry names rather than ids gives a readable message when the
        // destination is wrong.
        assertEquals(activity.getResources().getResourceEntryName(destination),
                activity.getResources().getResourceEntryName(nav.getCurrentDestination().getId()));
        List<String> shown = shown();
        for (String text : texts) assertTrue(text + " in " + shown, shown.contains(text));
    }

    /** The texts of the visible text views. */
    private List<String> shown() {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /** Adds the texts of the shown, non-empty text views under the view, in tree order. */
    public static void collect(View view, List<String> texts) {
        // isShown requires the view and all its ancestors to be visible, so texts on hidden
        // screens or groups are left out, and empty text views are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // The instanceof test in the loop condition makes views that are not groups end the
        // recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
