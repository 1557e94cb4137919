/*
 * Checks that NotificationsListHelper seeds two default times on first use, keeps a rewritten list
 * in order for a new helper on the same context, and does not reseed the defaults once the list
 * has been emptied.
 */
package com.telrorio.dailyhoroscopesseven.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import java.util.Arrays;
import java.util.Collections;

import com.telrorio.dailyhoroscopesseven.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationsListHelperTest extends AppTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void seedsTheDefaultsOnceAndReadsBackWhatIsWritten() {
        NotificationsListHelper helper = new NotificationsListHelper(context);
        // The defaults appear on the very first read.
        assertEquals(Arrays.asList("09:00", "19:00"), helper.getTimes());

        helper.rewriteTime(Arrays.asList("07:30", "12:00", "21:15"));
        // A fresh helper reads the same three times in the same order, so they were stored.
        assertEquals(Arrays.asList("07:30", "12:00", "21:15"), new NotificationsListHelper(context).getTimes());
    }

    @Test
    public void anEmptiedListStaysEmpty() {
        new NotificationsListHelper(context).rewriteTime(Collections.emptyList());
        // An emptied stored list is not mistaken for a missing one: the defaults do not return.
        assertTrue(new NotificationsListHelper(context).getTimes().isEmpty());
    }
}
