/*
 * Checks that HoroscopeSettings stores the sign, the notification flag and the text size so that a
 * new instance on the same context reads them back, and that a stored sign name outside
 * HoroscopeSigns fails on read.
 */
package com.telrorio.dailyhoroscopesseven.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.telrorio.dailyhoroscopesseven.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HoroscopeSettingsTest extends AppTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void choicesSurviveANewSettingsObject() {
        HoroscopeSettings settings = new HoroscopeSettings(context);
        // Nothing has been stored yet, so the sign reads as None.
        assertEquals(HoroscopeSigns.None, settings.getSign());
        // The sign is written as the enum's name and read back as the enum.
        settings.setSign(HoroscopeSigns.Leo.name());
        settings.setNotifications(false);
        settings.setTextSize(2);

        // A second object proves the values were stored, not only held in the first object's
        // fields.
        HoroscopeSettings again = new HoroscopeSettings(context);
        assertEquals(HoroscopeSigns.Leo, again.getSign());
        assertFalse(again.getNotifications());
        assertEquals(2, again.getTextSize());
    }

    @Test
    public void anUnknownStoredSignThrows() {
        // The write accepts any name; the failure appears only when it is read.
        new HoroscopeSettings(context).setSign("Ophiuchus");
        assertThrows(IllegalArgumentException.class, () -> new HoroscopeSettings(context).getSign());
    }
}
