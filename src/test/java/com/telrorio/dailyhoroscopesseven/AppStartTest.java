/*
 * Checks the app's cold start under Robolectric. The Application running must be the class the
 * manifest names, and its start must have made the Koin-provided HoroscopeService, the ad manager
 * and the notification channel. MainActivity must then open on the splash screen, and a tap must
 * lead through home to sign choosing. A second test shows that running the Application's onCreate
 * again in the same process fails because Koin is already started, which is why AppTest stops Koin
 * after every test.
 */
package com.telrorio.dailyhoroscopesseven;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.cleversolutions.ads.android.CAS;
import com.telrorio.dailyhoroscopesseven.data.remote.HoroscopeService;

import i6.RemoteConfigManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.error.KoinAppAlreadyStartedException;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app starts the way Android starts it: the Application from the manifest, then MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTest {
    @Test
    public void startsToTheSplashScreenAndATapGoesHomeThenToSignChoosing() {
        Application app = ApplicationProvider.getApplicationContext();
        // assertSame on the class, not an instanceof check, so a subclass of
        // HoroscopeSevenApplication would fail here.
        assertSame(HoroscopeSevenApplication.class, app.getClass());
        assertNotNull(KoinJavaComponent.get(HoroscopeService.class));
        assertNotNull(CAS.manager);
        // The channel is looked up by its id, and its name is compared with the string resource
        // rather than a literal, so the check follows whatever text the resource holds.
        assertEquals(app.getString(R.string.notification_channel_name), app.getSystemService(NotificationManager.class)
                .getNotificationChannel("horo_seven_notification").getName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs the queued work, so navigation to the first destination and
        // posted view updates are done before the assertions read them.
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.splashFragment, nav.getCurrentDestination().getId());
        assertEquals("Daily Horoscope", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // No fetch source is set in this test, so this is the default value, the same one
        // MainActivityRemoteConfigTest reads from the XML defaults.
        assertEquals("new", RemoteConfigManager.getInstance().getString("design_variant"));

        activity.findViewById(R.id.main_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // home, on a fresh install (no sign saved), goes on to sign choosing, which stays on top of it
        assertEquals(R.id.testingList, nav.getCurrentDestination().getId());
        assertEquals(R.id.homeFragment, nav.getPreviousBackStackEntry().getDestination().getId());
        // Counting adapter items rather than laid-out children keeps the check independent of how
        // many rows fit on screen.
        assertEquals(12, ((RecyclerView) activity.findViewById(R.id.signs_list)).getAdapter().getItemCount());
    }

    @Test
    public void aSecondStartOfKoinInOneProcessThrows() {
        Application app = ApplicationProvider.getApplicationContext();
        // The first onCreate already ran when Robolectric set up this test's application, so this
        // call is the second start of Koin.
        assertThrows(KoinAppAlreadyStartedException.class, app::onCreate);
    }
}
