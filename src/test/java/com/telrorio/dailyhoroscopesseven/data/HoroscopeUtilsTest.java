/*
 * Checks HoroscopeUtils' date-to-sign lookup at every range's first and last day, the sign
 * drawables reached by number and by sign, and how Match turns the site's sign numbers into
 * HoroscopeSigns. None sits at ordinal 0, so the twelve signs use ordinals 1 to 12.
 */
package com.telrorio.dailyhoroscopesseven.data;

import static org.junit.Assert.assertEquals;

import com.telrorio.dailyhoroscopesseven.R;
import com.telrorio.dailyhoroscopesseven.data.remote.model.MatchHoroscope;

import java.util.Arrays;
import java.util.GregorianCalendar;

import org.junit.Test;

public class HoroscopeUtilsTest {
    private static final HoroscopeUtils UTILS = HoroscopeUtils.INSTANCE;

    /** A birth date as the range "MM.DD" shows it. */
    private static java.util.Date day(String monthDay) {
        String[] md = monthDay.split("\\.");
        // The year is fixed at 1990 and GregorianCalendar counts months from 0: "03.05" becomes 5
        // March 1990 (month index 2).
        return new GregorianCalendar(1990, Integer.parseInt(md[0]) - 1, Integer.parseInt(md[1])).getTime();
    }

    @Test
    public void signByDateGivesTheSignWhoseShownRangeHoldsTheDateAtEachCutOffDay() {
        // the twelve ranges follow one another, so their first and last days are each month's cut-off days
        for (HoroscopeSigns sign : HoroscopeSigns.values()) {
            if (sign == HoroscopeSigns.None) continue;
            String[] range = sign.getDate().split("-");
            // The range string is the failure message, so a failure names the range that broke.
            assertEquals(sign.getDate(), sign, UTILS.signByDate(day(range[0])));
            assertEquals(sign.getDate(), sign, UTILS.signByDate(day(range[1])));
        }
    }

    @Test
    public void drawablesGoByZeroBasedNumberOrBySignAndOtherwiseShowTheUnknownSign() {
        for (HoroscopeSigns sign : HoroscopeSigns.values()) {
            // Drawable numbers count from 0 and skip None: Aries is ordinal 1 and number 0.
            if (sign != HoroscopeSigns.None) assertEquals(UTILS.drawableBySign(sign), UTILS.drawableByNumber(sign.ordinal() - 1));
        }
        assertEquals(R.drawable.ic_aries, UTILS.drawableByNumber(0));
        assertEquals(R.drawable.ic_pisces, UTILS.drawableByNumber(11));
        // skip(1) leaves out None, and the twelve signs must give twelve different drawables.
        assertEquals(12, Arrays.stream(HoroscopeSigns.values()).skip(1).mapToInt(UTILS::drawableBySign).distinct().count());
        // A null number is accepted and falls back to the unknown sign, just as -1 and 12 do.
        for (Integer outside : new Integer[] {-1, 12, null}) assertEquals(R.drawable.ic_unknown_sign, UTILS.drawableByNumber(outside));
        assertEquals(R.drawable.ic_unknown_sign, UTILS.drawableBySign(HoroscopeSigns.None));
        assertEquals(R.drawable.ic_unknown_sign, UTILS.drawableBySign(null));
    }

    @Test
    public void matchTakesTheSiteSignNumbersAsOrdinals() {
        MatchHoroscope remote = new MatchHoroscope();
        remote.setLove(1);
        remote.setFriend(12);
        // Site numbers are used as ordinals: 1 gives Aries and 12 gives Pisces. The career number
        // is left unset and maps to None.
        Match match = new Match(remote);
        assertEquals(HoroscopeSigns.Aries, match.getLove());
        assertEquals(HoroscopeSigns.Pisces, match.getFriend());
        assertEquals(HoroscopeSigns.None, match.getCareer());
    }
}
