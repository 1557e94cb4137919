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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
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
import org.robolectric.android.controller.ActivityController;

/** The app starts the way Android starts it: the Application from the manifest, then MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTest {
    @Test
    public void startsToTheSplashScreenAndATapGoesHome() {
        Application app = ApplicationProvider.getApplicationContext();
        assertSame(HoroscopeSevenApplication.class, app.getClass());
        assertNotNull(KoinJavaComponent.get(HoroscopeService.class));
        assertNotNull(CAS.c);
        assertEquals(app.getString(R.string.notification_channel_name), app.getSystemService(NotificationManager.class)
                .getNotificationChannel("horo_seven_notification").getName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        controller.get().getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                // the home screen comes with the app's screens; its destination is what counts here
                return className.endsWith(".HomeFragment") ? new Fragment() : super.instantiate(classLoader, className);
            }
        });
        MainActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        assertEquals(R.id.splashFragment, nav.getCurrentDestination().getId());
        assertEquals("Daily Horoscope", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("new", RemoteConfigManager.getInstance().getString("design_variant"));

        activity.findViewById(R.id.main_container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.homeFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void aSecondStartOfKoinInOneProcessThrows() {
        Application app = ApplicationProvider.getApplicationContext();
        assertThrows(KoinAppAlreadyStartedException.class, app::onCreate);
    }
}
