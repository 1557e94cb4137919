/*
 * Exercises the predictions hub and each game screen it opens in MainActivity, against a local
 * horoscope site started for every test. Each test builds the activity, navigates to the hub,
 * clicks views, then waits with settle(). settle() runs the main looper between short real sleeps,
 * so the ad SDK's worker thread and HTTP calls on other threads can deliver their results. tap()
 * waits until the navigation destination changes, which covers the ad shown before each game. The
 * teardown advances the clock past an ad's display time and waits until no full-screen ad counts
 * as showing.
 */
package com.telrorio.dailyhoroscopesseven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.telrorio.dailyhoroscopesseven.ui.FortuneCookieFragment;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.cleversolutions.internal.content.FullscreenContent;
import com.google.android.gms.ads.FullScreenAd;
import com.google.firebase.remoteconfig.internal.a_2;

import horoscopesite.HoroscopeSite;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import n7.AppModuleKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The predictions hub and its games, each through its fragment, with ads shown before acting and the site stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PredictionsTest extends AppTest {
    private HoroscopeSite site;
    private Activity activity;
    private NavController nav;

    @Before
    public void startSite() throws Exception {
        site = HoroscopeSite.start();
        // Set before any test builds MainActivity, so the app loads from this site.
        System.setProperty(AppModuleKt.BASE_URL_PROPERTY, site.url());
    }

    @After
    public void stopSite() throws InterruptedException {
        // the ad shown last closes after its display time, as on a device, so the next test's SDK finds none showing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FullScreenAd.DISPLAY_MILLIS));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        settle(() -> !FullscreenContent.ShowingState.isShowing());
        site.stop();
        // Clears the design variant source one test sets, so later tests read the default.
        System.clearProperty(a_2.SOURCE_PROPERTY);
    }

    /** Starts the app and opens the predictions hub. */
    private void openPredictions() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        nav.navigate(R.id.predictionsFragment);
        // With a supplier that is always true the loop body never runs, so this reduces to a
        // single idle of the main looper.
        settle(() -> true);
    }

    /** Runs the main thread while the ad SDK's worker and the HTTP loads work, until done. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // At most 1000 passes of idle plus a 5 ms sleep, about five seconds of wall time. Unlike
        // ScreensTest's settle it asserts nothing, so a timeout surfaces only in the caller's next
        // assertion.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int id) throws InterruptedException {
        // The destination is captured before the click, and the wait ends when it differs, for
        // example once the ad before a game has been shown or refused and the game opens.
        int at = nav.getCurrentDestination().getId();
        activity.findViewById(id).performClick();
        settle(() -> nav.getCurrentDestination().getId() != at);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void eachButtonOfTheHubOpensItsGameAndBackLeavesIt() throws Exception {
        // Set before openPredictions, since remote config values are read during the activity's
        // start.
        System.setProperty(a_2.SOURCE_PROPERTY, "{\"design_variant\": \"old\"}");
        openPredictions();
        // Each pair is a hub button and the destination it must open. The cookie and shell share
        // one fragment, and the ball and genie share another; the "game" argument in games tells
        // them apart.
        int[][] buttons = {{R.id.sign_compat_button, R.id.compatibilityFragment}, {R.id.card_of_day_button, R.id.cardOfDayFragment},
            {R.id.cookie_button, R.id.fortuneCookieFragment}, {R.id.ball_button, R.id.randomAnswerFragment},
            {R.id.shell_button, R.id.fortuneCookieFragment}, {R.id.genie_button, R.id.randomAnswerFragment},
            {R.id.crush_button, R.id.crushFragment}, {R.id.calculator_button, R.id.ageCalculatorFragment}};
        String[] games = {null, null, "cookie", "magicball", "shell", "genie", null, null};
        for (int i = 0; i < buttons.length; i++) {
            tap(buttons[i][0]);
            NavBackStackEntry entry = nav.getCurrentBackStackEntry();
            assertEquals(buttons[i][1], entry.getDestination().getId());
            // Destinations opened without arguments must yield null, which is what the null
            // entries in games expect.
            assertEquals(games[i], entry.getArguments() == null ? null : entry.getArguments().getString("game"));
            nav.popBackStack();
            settle(() -> true);
        }
        // openPredictions navigated from the splash screen straight to the hub, so the hub's back
        // button returns there.
        tap(R.id.button_back);
        assertEquals(R.id.splashFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void cookieShowsOneOfItsAnswersOnTapAndBackReturnsToTheHub() throws Exception {
        openPredictions();
        tap(R.id.cookie_button);
        assertEquals(activity.getString(R.string.cookie_label), text(R.id.frag_title));
        assertFalse(activity.findViewById(R.id.advise_container).isShown());
        activity.findViewById(R.id.tap_show).performClick();
        // The container appearing is the signal the tap was handled, so settle polls for it
        // instead of a single idle.
        settle(() -> activity.findViewById(R.id.advise_container).isShown());
        List<String> answers = Arrays.asList(activity.getResources().getStringArray(R.array.cookie_answers));
        assertTrue(text(R.id.cookie_advise), answers.contains(text(R.id.cookie_advise)));
        assertFalse(activity.findViewById(R.id.tap_show).isShown());
        tap(R.id.button_back);
        assertEquals(R.id.predictionsFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void shellShowsThePearlTheSiteGivesForTheRandomId() throws Exception {
        openPredictions();
        tap(R.id.shell_button);
        assertEquals(activity.getString(R.string.sakral_pearl_label), text(R.id.frag_title));
        Set<String> pearls = new HashSet<>();
        // Ids 0 to 35 are taken as the range the shell draws its random id from; the set holds the
        // site's pearl for each, so any pick must be among them.
        for (int id = 0; id < 36; id++) pearls.add(site.oracle("pearl", String.valueOf(id)));
        // the pearl loads over HTTP; a tap shows what has loaded by then
        FortuneCookieFragment fragment = (FortuneCookieFragment) ((NavHostFragment) ((MainActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getChildFragmentManager().getPrimaryNavigationFragment();
        // Waiting on the fragment's loaded advice, rather than on a view, makes sure the tap below
        // shows the pearl and not an empty text.
        settle(() -> !fragment.getAdvice().isEmpty());
        activity.findViewById(R.id.tap_show).performClick();
        settle(() -> activity.findViewById(R.id.advise_container).isShown());
        assertTrue(text(R.id.cookie_advise), pearls.contains(text(R.id.cookie_advise)));
    }

    @Test
    public void shellWithTheSiteDownOpensWithoutAPearl() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // A failed load that escapes as an uncaught exception on this thread lands in crashes
        // instead of ending the test. The finally block restores the default handler for later
        // tests.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            site.stop();
            openPredictions();
            tap(R.id.shell_button);
            Start.settle(); // the pearl's load fails
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        assertEquals(List.of(), crashes);
        activity.findViewById(R.id.tap_show).performClick();
        settle(() -> activity.findViewById(R.id.advise_container).isShown());
        // With no pearl loaded, the revealed advice is empty.
        assertEquals("", text(R.id.cookie_advise));
    }

    @Test
    public void magicBallAndGenieRevealARandomAnswerTheGenieInItsOwnWords() throws Exception {
        openPredictions();
        List<String> answers = Arrays.asList(activity.getResources().getStringArray(R.array.magic_ball_and_genie_answers));
        tap(R.id.ball_button);
        assertEquals(activity.getString(R.string.magicball_answer_title), text(R.id.random_title));
        activity.findViewById(R.id.askme_button).performClick();
        settle(() -> !activity.findViewById(R.id.askme_button).isShown());
        // Advancing the looper clock by one second lets the fade-in finish before isShown is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the answer fades in
        assertTrue(text(R.id.text_random), answers.contains(text(R.id.text_random)));
        assertTrue(activity.findViewById(R.id.text_random).isShown());

        nav.popBackStack();
        settle(() -> true);
        tap(R.id.genie_button);
        assertEquals(activity.getString(R.string.genie_answer_title), text(R.id.random_title));
        activity.findViewById(R.id.askme_button).performClick();
        // The genie's text is polled until non-empty, since it appears only after the click is
        // handled.
        settle(() -> text(R.id.text_random).length() > 0);
        String said = text(R.id.text_random);
        // The genie draws from the same answer array as the ball, but shows it wrapped in the
        // genie_answer format.
        assertTrue(said, answers.stream().anyMatch(a -> said.equals(activity.getString(R.string.genie_answer, a))));
    }

    @Test
    public void crushMeasuresForTwoSecondsAndRefusesNamesOutsideTheRule() throws Exception {
        openPredictions();
        tap(R.id.crush_button);
        ((TextView) activity.findViewById(R.id.your_name)).setText("Ann");
        ((TextView) activity.findViewById(R.id.crush_name)).setText("B0b!");
        activity.findViewById(R.id.check_crush_button).performClick();
        settle(() -> true);
        TextView snack = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Enter valid names", snack.getText().toString());
        assertTrue(activity.findViewById(R.id.check_crush_button).isShown());
        assertFalse(activity.findViewById(R.id.crush_container).isShown());

        // spaces are left out before the rule: letters, spaces, hyphens, periods and apostrophes
        ((TextView) activity.findViewById(R.id.crush_name)).setText("Bob O'Neil-Jr.");
        activity.findViewById(R.id.check_crush_button).performClick();
        settle(() -> activity.findViewById(R.id.crush_container).isShown());
        assertEquals("Measuring...", text(R.id.crush_text));
        assertFalse(activity.findViewById(R.id.your_name).isShown());
        // The measuring text stays for two seconds of looper time; idleFor advances exactly that
        // much before polling for the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        settle(() -> !text(R.id.crush_text).equals("Measuring..."));
        String said = text(R.id.crush_text);
        // The result must be crush_template filled with one of these five words.
        assertTrue(said, Arrays.asList("Freezing", "Cold", "Warm", "Hot", "Boiling").stream()
                .anyMatch(w -> said.equals(activity.getString(R.string.crush_template, w))));
        assertEquals(R.id.crushFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void cardOfTheDayComesFromTheSiteIsRevealedOnTapAndRetriesWhenTheNetworkReturns() throws Exception {
        // The card is read from the site before it stops. Index 1 is the name and index 4 a part
        // of the meaning, as the assertions below use them.
        String[] card = site.cardOfDay();
        site.stop();
        openPredictions();
        tap(R.id.card_of_day_button);
        settle(() -> activity.findViewById(R.id.no_internet_card).isShown());
        assertTrue(activity.findViewById(R.id.no_internet_card).isShown());

        // Restarting on the same port keeps the URL the app already holds valid.
        site = HoroscopeSite.start(site.port());
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // Calling onAvailable on every registered network callback simulates the network
        // returning, which is what must trigger the card's retry.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
        }
        settle(() -> text(R.id.card_of_day_name).length() > 0);
        assertFalse(activity.findViewById(R.id.no_internet_card).isShown());
        assertEquals(card[1], text(R.id.card_of_day_name));
        assertTrue(text(R.id.card_of_day_meaning), text(R.id.card_of_day_meaning).contains(card[4]));
        // The card stays hidden under the hint until tap_open_text is clicked.
        assertFalse(activity.findViewById(R.id.card_card).isShown());

        activity.findViewById(R.id.tap_open_text).performClick();
        settle(() -> activity.findViewById(R.id.card_card).isShown());
        assertTrue(activity.findViewById(R.id.card_of_day_name).isShown());
        assertTrue(activity.findViewById(R.id.card2).isShown());
        assertFalse(activity.findViewById(R.id.tap_open_text).isShown());
    }
}
