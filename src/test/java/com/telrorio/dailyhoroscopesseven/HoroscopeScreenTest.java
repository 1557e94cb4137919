/*
 * Drives the horoscope screen of a saved Leo against a local horoscope site. The tab layout picks
 * the period and the type buttons pick the category, and the text shown is compared with what the
 * site serves for that page and sign. shown() fetches the binding of the current HoroscopeFragment
 * after each navigation, and every action is followed by Start.settle() before any assertion.
 * Further tests cover a stopped site, which must show "Loading error" and record an IOException,
 * and a return from settings, after which a period must load only once.
 */
package com.telrorio.dailyhoroscopesseven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import app.binding.TabbedContentBinding;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.telrorio.dailyhoroscopesseven.data.HoroscopeSettings;
import com.telrorio.dailyhoroscopesseven.ui.HoroscopeFragment;

import horoscopesite.HoroscopeSite;

import java.io.IOException;
import java.time.Year;
import java.util.List;

import n7.AppModuleKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The horoscope screen of a saved Leo, opened in the app against the site stand-in: tabs pick the period, buttons the category. */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeScreenTest extends AppTest {
    /**
     * Index passed to site.text for Leo, counting from Aries at 0 in the order the sign list uses
     * (Aries first, Taurus second), so Leo is 5.
     */
    private static final int LEO = 5;
    private HoroscopeSite site;
    private TabbedContentBinding screen;
    private MainActivity activity;

    @Before
    public void openTheScreen() throws Exception {
        site = HoroscopeSite.start();
        // The site's URL goes into the system property before MainActivity is built, ahead of any
        // load the screen starts.
        System.setProperty(AppModuleKt.BASE_URL_PROPERTY, site.url());
        // With a sign saved, home does not go on to sign choosing the way it does on a fresh
        // install in AppStartTest.
        new HoroscopeSettings(ApplicationProvider.getApplicationContext()).setSign("Leo");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Navigation.findNavController(activity, R.id.nav_host_fragment).navigate(R.id.fragment_today_full);
        Start.settle();
        shown();
    }

    private void shown() {
        // The activity's primary navigation fragment is the nav host, and the shown screen is the
        // nav host's own primary fragment. Any navigation that recreates the screen's view needs
        // shown() called again to get the new binding.
        Fragment shown = activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        screen = ((HoroscopeFragment) shown).binding;
    }

    @After
    public void stopSite() {
        site.stop();
    }

    @Test
    public void tabsAndCategoryButtonsShowTheirHoroscope() throws Exception {
        // Passing null as the selected button skips the highlight check, because shows() continues
        // past every button when selected is null.
        shows("general daily-today", "Personal", null);
        // Tab indices as traced by these tests: 0 is daily-today, 1 daily-tomorrow, 2 weekly, 3
        // monthly, and 4 the page named by the current year.
        tab(2);
        shows("general weekly", "Personal", screen.dailyType);
        // only the weekly period's group shows
        assertEquals(List.of(View.GONE, View.VISIBLE, View.GONE),
                List.of(screen.dailyGroup.getVisibility(), screen.weeklyGroup.getVisibility(), screen.monthlyGroup.getVisibility()));
        tab(0);
        tap(screen.loveType);
        shows("love daily-today", "Love", screen.loveType);
        tab(4);
        // The yearly page's name is the current year's number from Year.now(), so the test follows
        // the clock rather than a fixed page.
        assertEquals(site.text(Year.now().toString(), LEO), screen.horoscopeText.getText().toString());
    }

    @Test
    public void loveKeepsToDailyAndMoneyToWeeklyElseGeneral() throws Exception {
        tap(screen.loveType);
        tab(1);
        shows("love daily-tomorrow", "Love", screen.loveType);
        tab(2);
        shows("general weekly", "Personal", screen.dailyType);
        tap(screen.loveType);
        shows("general weekly", "Personal", screen.dailyType);
        tap(screen.moneyType);
        shows("money weekly", "Money", screen.moneyType);
        tab(3);
        shows("general monthly", "Personal", screen.dailyType);
        tap(screen.moneyType);
        shows("general monthly", "Personal", screen.dailyType);
    }

    @Test
    public void withTheSiteDownTheScreenShowsLoadingError() throws Exception {
        // Clearing the recorded list first means index 0 below can only be this test's failure.
        FirebaseCrashlytics.getInstance().recorded.clear();
        // The site stops before the tab change, so the monthly load has to fail.
        site.stop();
        tab(3);
        assertEquals("Loading error", screen.horoscopeText.getText().toString());
        assertTrue(FirebaseCrashlytics.getInstance().recorded.get(0) instanceof IOException);
    }

    @Test
    public void backOnTheScreenAPeriodLoadsOnce() throws Exception {
        // Going to settings and popping back recreates the screen's view. shown() then refetches
        // the binding, and a failing load afterwards must record exactly one exception; two would
        // mean the period loaded twice.
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        nav.navigate(R.id.fragment_settings);
        Start.settle();
        nav.popBackStack();
        Start.settle();
        shown();
        FirebaseCrashlytics.getInstance().recorded.clear();
        site.stop();
        tab(3);
        assertEquals(1, FirebaseCrashlytics.getInstance().recorded.size());
    }

    private void tab(int index) throws Exception {
        screen.tabLayout.getTabAt(index).select();
        Start.settle();
    }

    private void tap(View button) throws Exception {
        button.performClick();
        Start.settle();
    }

    /** The text of that page and the subtitle show, and only that button is highlighted. */
    private void shows(String page, String subtitle, View selected) {
        assertEquals(site.text(page, LEO), screen.horoscopeText.getText().toString());
        assertEquals(subtitle, screen.subtitleText.getText().toString());
        for (View button : new View[] {screen.dailyType, screen.loveType, screen.moneyType, screen.careerType, screen.healthType}) {
            if (selected == null) continue;
            int background = button == selected ? R.drawable.ic_type_bg_selected : R.drawable.ic_button_bg;
            // Robolectric's drawable shadow reports the resource the background was created from,
            // which tells the selected drawable from the plain one.
            assertEquals(background, shadowOf(button.getBackground()).getCreatedFromResId());
        }
    }
}
