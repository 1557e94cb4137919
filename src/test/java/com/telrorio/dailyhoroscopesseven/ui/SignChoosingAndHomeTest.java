/*
 * Covers the first-run sign choice and home's data as a user reaches them, with the app's base URL
 * pointed at HoroscopeSite. start() builds the activity and taps past the start screen; what
 * appears next depends on whether a sign is saved, so tests that need home save one first. Home's
 * bindings are read from the root view's tag, and their values are checked against the site's own
 * answers for the same sign. The offline test stops the site before launch and restarts it on the
 * same port, so the base URL property stays valid.
 */
package com.telrorio.dailyhoroscopesseven.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.binding.DetailFragmentBinding;
import app.binding.HoroscopeDetailBinding;

import com.google.firebase.remoteconfig.internal.a_2;
import com.telrorio.dailyhoroscopesseven.AppTest;
import com.telrorio.dailyhoroscopesseven.MainActivity;
import com.telrorio.dailyhoroscopesseven.R;
import com.telrorio.dailyhoroscopesseven.Start;
import com.telrorio.dailyhoroscopesseven.data.HoroscopeSettings;
import com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns;

import horoscopesite.HoroscopeSite;

import n7.AppModuleKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs of sign choosing and home, through the screens as a user reaches them, against the site stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignChoosingAndHomeTest extends AppTest {
    private HoroscopeSite site;
    private MainActivity activity;

    @Before
    public void startSite() throws Exception {
        // A new site is started for each test, since the offline test stops and restarts it.
        site = HoroscopeSite.start();
        System.setProperty(AppModuleKt.BASE_URL_PROPERTY, site.url());
    }

    @After
    public void stopSite() {
        site.stop();
        // Clears the design choice set by the old-design test so it does not carry over to the
        // next test.
        System.clearProperty(a_2.SOURCE_PROPERTY);
    }

    private void start() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Start.settle();
        // Main container is the start screen's tap target; with no saved sign the app then shows
        // sign choosing.
        tap(activity.findViewById(R.id.main_container));
    }

    private void tap(View view) throws Exception {
        view.performClick();
        Start.settle();
    }

    private Fragment screen() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void aSignTappedOnAFreshInstallIsSavedAndHomeShowsItsDataFromTheSite() throws Exception {
        start();
        assertTrue(screen() instanceof SignChoosingFragment);
        RecyclerView grid = activity.findViewById(R.id.signs_list);
        // Grid positions are the enum ordinal minus one, as in the compatibility picker.
        tap(grid.findViewHolderForAdapterPosition(HoroscopeSigns.Leo.ordinal() - 1).itemView);

        // The tap both saves the sign and navigates to home.
        assertEquals(HoroscopeSigns.Leo, new HoroscopeSettings(activity).getSign());
        HoroscopeDetailBinding home = (HoroscopeDetailBinding) screen().requireView().getTag();
        assertEquals("Leo", home.nameText.getText().toString());
        assertEquals("07.23-08.22", home.dateText.getText().toString());
        assertEquals("Fire Sun Fifth House Peridot", home.elementText.getText() + " " + home.planetText.getText() + " "
                + home.houseText.getText() + " " + home.gemText.getText());
        int leo = site.signNumber("Leo");
        // Home rounds down to whole stars, while the service gives 20 times the stars, as
        // HoroscopeServiceTest checks.
        assertEquals(site.stars("today", leo, "sex"), (int) home.sexRatingBar.getRating());
        assertEquals(site.stars("today", leo, "hustle"), (int) home.hustleRatingBar.getRating());
        assertEquals(site.stars("today", leo, "vibe"), (int) home.vibeRatingBar.getRating());
        assertEquals(site.stars("today", leo, "success"), (int) home.successRatingBar.getRating());
        int[] matches = site.matches(leo);
        // The site's match numbers index HoroscopeSigns.values() directly, and the text shows the
        // enum name.
        assertEquals(HoroscopeSigns.values()[matches[0]].name(), home.loveText.getText().toString());
        assertEquals(HoroscopeSigns.values()[matches[1]].name(), home.friendText.getText().toString());
        assertEquals(HoroscopeSigns.values()[matches[2]].name(), home.careerText.getText().toString());
        assertEquals(View.GONE, home.noInternetLayout.getRoot().getVisibility());
        // notifications are on by default: home scheduled the first of the times
        assertTrue(WorkManager.getInstance(activity).getWorkInfosByTag("notification_70").get().stream()
                .anyMatch(work -> work.getState() == WorkInfo.State.ENQUEUED));

        tap(home.buttonPredictions);
        assertTrue(screen() instanceof PredictionsFragment);
    }

    @Test
    public void aBirthDatePickedOnAFreshInstallGivesItsSignAndTheOldDesignShowsIt() throws Exception {
        System.setProperty(a_2.SOURCE_PROPERTY, "{\"design_variant\":\"old\"}");
        start();
        tap(activity.findViewById(R.id.fragment_choose_date_button));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 2 is March and the date is 5 March 1990, which
        // the app maps to Pisces.
        picker.updateDate(1990, 2, 5);
        tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));

        assertEquals(HoroscopeSigns.Pisces, new HoroscopeSettings(activity).getSign());
        // The old design has a different binding class whose fields keep their generated names.
        DetailFragmentBinding home = (DetailFragmentBinding) screen().requireView().getTag();
        assertEquals("Pisces", home.mboundView2.getText().toString());
        assertEquals("Water", home.textElement.getText().toString());
        int pisces = site.signNumber("Pisces");
        assertEquals(site.stars("today", pisces, "success"), (int) home.rateSuccessValue.getRating());
        assertEquals(HoroscopeSigns.values()[site.matches(pisces)[0]].name(), home.mboundView13.getText().toString());
    }

    @Test
    public void homeWithoutTheSiteShowsNoInternetAndARefreshAfterItIsBackLoads() throws Exception {
        new HoroscopeSettings(ApplicationProvider.getApplicationContext()).setSign("Leo");
        // Stopped before launch, so home's very first load fails.
        site.stop();
        start();
        HoroscopeDetailBinding home = (HoroscopeDetailBinding) screen().requireView().getTag();
        assertEquals(View.VISIBLE, home.noInternetLayout.getRoot().getVisibility());
        assertEquals(View.GONE, home.contentLayout.getVisibility());

        // Restarting on the old port means the refresh reaches the URL the app already holds.
        site = HoroscopeSite.start(site.port());
        tap(activity.findViewById(R.id.refresh_img));
        assertEquals(View.GONE, home.noInternetLayout.getRoot().getVisibility());
        assertTrue(home.contentLayout.isShown());
        assertEquals(HoroscopeSigns.values()[site.matches(site.signNumber("Leo"))[0]].name(), home.loveText.getText().toString());
    }
}
