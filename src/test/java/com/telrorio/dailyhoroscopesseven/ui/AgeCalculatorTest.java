/*
 * Checks the age calculator in both designs. The design is chosen through a system property,
 * predictions is opened, the calculator button is tapped, each field is typed in with settling in
 * between, and the screen's labels are compared. CountdownViewModel's clock is replaced with a
 * fixed UTC clock, so the counts do not depend on when the test runs. The last test drives the
 * model directly across month and year borders and a Feb 29 birthday.
 */
package com.telrorio.dailyhoroscopesseven.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import app.horoscope.vm.CountdownViewModel;

import com.google.firebase.remoteconfig.internal.a_2;
import com.telrorio.dailyhoroscopesseven.AppTest;
import com.telrorio.dailyhoroscopesseven.MainActivity;
import com.telrorio.dailyhoroscopesseven.R;
import com.telrorio.dailyhoroscopesseven.Start;

import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The age calculator: reached from predictions in both designs, and its count at month and year borders. */
@RunWith(RobolectricTestRunner.class)
public class AgeCalculatorTest extends AppTest {
    /**
     * A fixed clock in UTC keeps every count the same on any machine and in any zone.
     */
    private static Clock at(int y, int mo, int d, int h, int mi, int s) {
        return Clock.fixed(LocalDateTime.of(y, mo, d, h, mi, s).toInstant(ZoneOffset.UTC), ZoneOffset.UTC);
    }

    @After
    public void clearConfig() {
        // The property is global to the JVM, so it is cleared to keep the next test on the default
        // config.
        System.clearProperty(a_2.SOURCE_PROPERTY);
    }

    /** Opens predictions and taps the calculator button: the age calculator shows. */
    private static Fragment openCalculator(MainActivity activity) throws Exception {
        // The first settle lets startup loads finish before navigating. The ones after it let the
        // navigation and the button's action complete.
        Start.settle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        host.getNavController().navigate(R.id.predictionsFragment);
        Start.settle();
        activity.findViewById(R.id.calculator_button).performClick();
        Start.settle();
        // The primary navigation fragment is the current destination, so this shows what the tap
        // opened.
        Fragment screen = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(screen instanceof AgeCalculatorFragment);
        return screen;
    }

    private static void type(View root, int id, String text) throws Exception {
        ((EditText) root.findViewById(id)).setText(text);
        // Settling after each field lets the model recount before the next field is typed.
        Start.settle();
    }

    private static void enter(View root, String year, String month, String day, String hour, String minute, String second)
            throws Exception {
        type(root, R.id.edit_year, year);
        type(root, R.id.edit_month, month);
        type(root, R.id.edit_day, day);
        type(root, R.id.edit_hour, hour);
        type(root, R.id.edit_minute, minute);
        type(root, R.id.edit_second, second);
    }

    /** The shown texts other than the fields: years, months, days, hours, minutes, seconds, summary. */
    private static List<String> shown(View view, List<String> texts) {
        // EditTexts are TextViews too, so they are excluded to leave only the labels, in tree
        // order.
        if (view instanceof TextView && !(view instanceof EditText)) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            shown(((ViewGroup) view).getChildAt(i), texts);
        }
        return texts;
    }

    private void enteredMomentGivesTheAgeInEachUnitAndTheSummary(String design) throws Exception {
        // The design is set before the activity is built, so launch reads it.
        System.setProperty(a_2.SOURCE_PROPERTY, "{\"design_variant\":\"" + design + "\"}");
        Fragment screen = openCalculator(Robolectric.buildActivity(MainActivity.class).setup().get());
        View root = screen.requireView();
        // The test replaces this model's clock to move the screen's notion of now.
        CountdownViewModel model = new ViewModelProvider(screen).get(CountdownViewModel.class);
        // Today comes from the real calendar, because the fields start at the real now, before any
        // clock swap.
        Calendar today = Calendar.getInstance();
        // the fields start at now
        assertEquals(String.valueOf(today.get(Calendar.YEAR)), ((EditText) root.findViewById(R.id.edit_year)).getText().toString());
        assertEquals(String.valueOf(today.get(Calendar.MONTH) + 1), ((EditText) root.findViewById(R.id.edit_month)).getText().toString());

        // The clock is fixed before the fields are typed, so every recount uses 2026-12-15
        // 22:30:10.
        model.clock = at(2026, 12, 15, 22, 30, 10);
        enter(root, "1990", "3", "5", "14", "30", "0");
        // From 1990-03-05 14:30:00: 36 years reach 2026-03-05, 9 months reach 12-05, then 10 days,
        // 8 h and 10 s. The totals are 36×12+9=441 months, 13434 days, 13434×24+8=322424 hours,
        // then ×60, and 13434×86400+28810=1160726410 seconds.
        assertEquals(List.of("36 years", "9 months", "10 days", "8 hours", "0 minutes", "10 seconds",
                "36 years, or 441 months, or 13434 days, or 322424 hours, or 19345440 minutes, or 1160726410 seconds"),
                shown(root, new ArrayList<>()));

        type(root, R.id.edit_year, "2000");
        type(root, R.id.edit_month, "12");
        type(root, R.id.edit_day, "31");
        // Dec 31 plus 11 months is Nov 30, so 15 days are left to Dec 15
        assertEquals(List.of("25 years", "11 months", "15 days", "8 hours", "0 minutes", "10 seconds",
                "25 years, or 311 months, or 9480 days, or 227528 hours, or 13651680 minutes, or 819100810 seconds"),
                shown(root, new ArrayList<>()));

        // the time counts on while the screen shows
        model.clock = at(2026, 12, 15, 22, 31, 12);
        Start.settle();
        // Index 4 is minutes: 14:30:00 to 22:31:12 leaves 1 whole minute.
        assertEquals("1 minutes", shown(root, new ArrayList<>()).get(4));

        // a cleared day field counts from today's day
        type(root, R.id.edit_month, "3");
        type(root, R.id.edit_day, "");
        // The month reads 2 because Calendar counts months from 0, and "3" means March.
        assertEquals(today.get(Calendar.DAY_OF_MONTH), model.calendar.get(Calendar.DAY_OF_MONTH));
        assertEquals(2, model.calendar.get(Calendar.MONTH));

        // a moment ahead of now shows the placeholder in each unit
        type(root, R.id.edit_year, "2027");
        List<String> ahead = shown(root, new ArrayList<>());
        // 2027 is after the fixed 2026 clock, so all six units show the placeholder. The summary
        // at index 6 is not checked.
        assertEquals(List.of("∞", "∞", "∞", "∞", "∞", "∞"), ahead.subList(0, 6));

        // a number past Int range is no date either
        type(root, R.id.edit_year, "1990");
        // 99999999999 is above 2147483647, the largest Int, so the field gives no number.
        type(root, R.id.edit_second, "99999999999");
        assertEquals("∞", shown(root, new ArrayList<>()).get(0));
    }

    @Test
    public void newDesignShowsTheAgeOfTheEnteredMoment() throws Exception {
        enteredMomentGivesTheAgeInEachUnitAndTheSummary("new");
    }

    @Test
    public void oldDesignShowsTheAgeOfTheEnteredMoment() throws Exception {
        enteredMomentGivesTheAgeInEachUnitAndTheSummary("old");
    }

    @Test
    public void theCountCarriesAtMonthAndYearBorders() {
        // The model is built on the application context alone, with no screen, so its values are
        // read straight from its LiveData.
        CountdownViewModel model = new CountdownViewModel(ApplicationProvider.getApplicationContext());
        // a second short of Mar 1 12:00 is no whole month after Jan 31 12:00: Feb 2024 has 29 days
        model.clock = at(2024, 3, 1, 11, 59, 59);
        set(model, 2024, 1, 31, 12, 0, 0);
        assertEquals(List.of(0, 0, 29, 23, 59, 59), units(model));
        // Months total 0, days 29, hours 29×24+23=719, minutes 43199, and seconds 2591999, which
        // is 30 days less one second.
        assertEquals(List.of(0, 29, 719, 43199, 2591999), totals(model));

        // one second across the new year
        model.clock = at(2000, 1, 1, 0, 0, 0);
        set(model, 1999, 12, 31, 23, 59, 59);
        assertEquals(List.of(0, 0, 0, 0, 0, 1), units(model));
        assertEquals(List.of(0, 0, 0, 0, 1), totals(model));

        // a Feb 29 birthday is not a whole year old on Feb 28 of the next year
        model.clock = at(2001, 2, 28, 0, 0, 0);
        set(model, 2000, 2, 29, 0, 0, 0);
        // From Feb 29 2000, 11 months reach Jan 29 2001, and 30 more days reach Feb 28. The totals
        // are 365 days, 8760 hours and so on.
        assertEquals(List.of(0, 11, 30, 0, 0, 0), units(model));
        assertEquals(List.of(11, 365, 8760, 525600, 31536000), totals(model));
        assertEquals(false, model.showPlaceholder.getValue());

        // a day the month lacks is no date: the placeholder shows
        model.setDay(30);
        // The month is still 2 from set, so day 30 means Feb 30 2000, which does not exist.
        assertEquals(true, model.showPlaceholder.getValue());
    }

    private static void set(CountdownViewModel model, int y, int mo, int d, int h, int mi, int s) {
        model.setYear(y);
        model.setMonth(mo);
        model.setDay(d);
        model.setHour(h);
        model.setMinute(mi);
        model.setSecond(s);
    }

    /**
     * The units list runs years, months, days, hours, minutes, seconds.
     */
    private static List<Integer> units(CountdownViewModel m) {
        return List.of(m.years.getValue(), m.months.getValue(), m.days.getValue(), m.hours.getValue(),
                m.minutes.getValue(), m.seconds.getValue());
    }

    /**
     * The totals list starts at months, because the years total is the same as the years unit.
     */
    private static List<Integer> totals(CountdownViewModel m) {
        return List.of(m.summaryMonths.getValue(), m.summaryDays.getValue(), m.summaryHours.getValue(),
                m.summaryMinutes.getValue(), m.summarySeconds.getValue());
    }
}
