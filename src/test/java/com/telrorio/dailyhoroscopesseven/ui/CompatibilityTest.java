/*
 * Drives the compatibility screen from launch through home and predictions, picking two signs from
 * the grid and checking the detail screen's icons, its text from HoroscopeSite and its text size.
 * The @Before starts the site, points the app's base URL at it through a system property and saves
 * Leo with text size 2, so each launch lands on home. openCompatibility must run before pick, icon
 * or assertDetail, because it sets the activity they all read. tap settles after every click, so
 * each following check sees the screen that the click led to.
 */
package com.telrorio.dailyhoroscopesseven.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.binding.SignPickerBinding;
import app.binding.SignsDetailBinding;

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
import org.robolectric.annotation.Config;

/** Compatibility: two signs picked from the grid, then their text from the site stand-in on the detail screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // the whole grid shows
public class CompatibilityTest extends AppTest {
    /**
     * Restarted in the offline test on the same port, so this field always holds the running
     * instance that stopSite stops.
     */
    private HoroscopeSite site;
    private MainActivity activity;

    @Before
    public void startSite() throws Exception {
        site = HoroscopeSite.start();
        // The app reads its base URL from this property, so it must be set before
        // openCompatibility builds the activity.
        System.setProperty(AppModuleKt.BASE_URL_PROPERTY, site.url());
        HoroscopeSettings settings = new HoroscopeSettings(ApplicationProvider.getApplicationContext());
        // A saved sign makes the launch go to home rather than to sign choosing.
        settings.setSign("Leo");
        // assertDetail expects 24 sp detail text, and that check rests on this saved size.
        settings.setTextSize(2);
    }

    @After
    public void stopSite() {
        site.stop();
        System.clearProperty(a_2.SOURCE_PROPERTY);
    }

    /** From the start through home and predictions to the compatibility screen. */
    private void openCompatibility() throws Exception {
        // setup() takes the activity through its lifecycle, and settle lets the first screen
        // finish before the first tap.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Start.settle();
        tap(activity.findViewById(R.id.main_container));
        View predictions = activity.findViewById(R.id.button_predictions); // the new home's is elements_error_container
        // Whichever design home shows, exactly one of these two ids is found, so the fallback
        // reaches predictions in both.
        tap(predictions != null ? predictions : activity.findViewById(R.id.elements_error_container));
        tap(activity.findViewById(R.id.sign_compat_button));
        assertTrue(screen() instanceof CompatibilityFragment);
    }

    private void pick(HoroscopeSigns sign) throws Exception {
        RecyclerView grid = activity.findViewById(R.id.signs_list);
        // Adapter positions are one less than the enum ordinal, so a sign with ordinal 7 sits at
        // position 6. The holder is non-null only for a cell that is laid out, and the tall
        // qualifiers keep every cell bound.
        tap(grid.findViewHolderForAdapterPosition(sign.ordinal() - 1).itemView);
    }

    private void tap(View view) throws Exception {
        view.performClick();
        Start.settle();
    }

    private Fragment screen() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The navigation host's primary fragment is the destination now on screen, so instanceof
        // checks tell which screen a tap reached.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private int icon(int id) {
        // Robolectric's drawable shadow records the resource id the drawable was loaded from, so
        // icons are compared by drawable resource rather than by pixels.
        return shadowOf(((ImageView) screen().requireView().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void assertDetail(HoroscopeSigns first, HoroscopeSigns second, int firstIcon, int secondIcon) {
        assertTrue(screen() instanceof CompatibilityDetailFragment);
        assertEquals(firstIcon, icon(R.id.compatibility_sign_1));
        assertEquals(secondIcon, icon(R.id.compatibility_sign_2));
        TextView text = screen().requireView().findViewById(R.id.compatibility_text);
        // The expected text is looked up in the site by its own numbering of the two names, which
        // may differ from the enum ordinals used for the grid.
        assertEquals(site.compatibility(site.signNumber(first.name()), site.signNumber(second.name())), text.getText().toString());
        // 24 sp is converted to pixels under the current display metrics and compared within 0.01
        // px.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, activity.getResources().getDisplayMetrics()),
                text.getTextSize(), 0.01f);
    }

    @Test
    public void twoSignsPickedOpenTheirCompatibilityAndBackStartsANewPick() throws Exception {
        openCompatibility();
        CompatibilityFragment compatibility = (CompatibilityFragment) screen();
        // The fragment's root view carries its binding as its tag; this binding type holds for the
        // design that this test leaves in place.
        SignsDetailBinding binding = (SignsDetailBinding) compatibility.requireView().getTag();

        pick(HoroscopeSigns.Aries);
        // The first pick stays on the picker and only shows the chosen sign's icon.
        assertEquals(R.drawable.ic_aries, shadowOf(binding.primaryIcon.getDrawable()).getCreatedFromResId());

        pick(HoroscopeSigns.Libra);
        // The second pick alone moves to the detail screen.
        assertDetail(HoroscopeSigns.Aries, HoroscopeSigns.Libra, R.drawable.ic_aries, R.drawable.ic_libra);

        activity.onBackPressed();
        Start.settle();
        // Back returns to the picker with no sign held, so the next two taps form a fresh pair.
        assertTrue(screen() instanceof CompatibilityFragment);
        pick(HoroscopeSigns.Leo);
        // Picking the same sign twice is accepted and pairs the sign with itself.
        pick(HoroscopeSigns.Leo);
        assertDetail(HoroscopeSigns.Leo, HoroscopeSigns.Leo, R.drawable.ic_leo, R.drawable.ic_leo);
    }

    @Test
    public void withoutTheSiteTheDetailShowsNoInternetAndARefreshAfterItIsBackLoads() throws Exception {
        // This JSON sets design_variant to old, which gives the picker a SignPickerBinding; @After
        // clears the property again.
        System.setProperty(a_2.SOURCE_PROPERTY, "{\"design_variant\":\"old\"}");
        openCompatibility();
        SignPickerBinding binding = (SignPickerBinding) screen().requireView().getTag();
        pick(HoroscopeSigns.Taurus);
        assertEquals(R.drawable.ic_taurus, shadowOf(binding.signChooserFirstIcon.getDrawable()).getCreatedFromResId());
        // The site goes down between the two picks, so the detail's request fails while the picker
        // has already worked.
        site.stop();
        pick(HoroscopeSigns.Cancer);

        assertTrue(screen() instanceof CompatibilityDetailFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_internet_card).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.compatibility_text).getVisibility());

        // Reusing the port keeps the base URL in the system property valid for the refresh.
        site = HoroscopeSite.start(site.port());
        tap(activity.findViewById(R.id.refresh_img));
        assertEquals(View.GONE, activity.findViewById(R.id.no_internet_card).getVisibility());
        assertDetail(HoroscopeSigns.Taurus, HoroscopeSigns.Cancer, R.drawable.ic_taurus, R.drawable.ic_cancer);
    }
}
