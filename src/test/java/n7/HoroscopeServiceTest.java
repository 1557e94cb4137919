/*
 * Calls every HoroscopeService method through the service that Koin provides, with the base URL
 * set to a HoroscopeSite started once for the class. call runs each suspend method to completion
 * on the test thread with runBlocking, so its result and any HTTP error come back as a plain
 * return or throw. The expected values are asked of the site with the same keys and sign numbers
 * that the service is called with, so the checks compare what the service parsed with what the
 * site served.
 */
package n7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.telrorio.dailyhoroscopesseven.data.remote.HoroscopeService;
import com.telrorio.dailyhoroscopesseven.data.remote.model.CardOfDayDescription;
import com.telrorio.dailyhoroscopesseven.data.remote.model.Compatibility;
import com.telrorio.dailyhoroscopesseven.data.remote.model.Cookie;
import com.telrorio.dailyhoroscopesseven.data.remote.model.CardOfDayInfo;
import com.telrorio.dailyhoroscopesseven.data.remote.model.MatchHoroscope;
import com.telrorio.dailyhoroscopesseven.data.remote.model.Pearl;
import com.telrorio.dailyhoroscopesseven.data.remote.model.PeriodHoroscope;
import com.telrorio.dailyhoroscopesseven.data.remote.model.RatingHoroscope;
import com.telrorio.dailyhoroscopesseven.data.remote.model.SignDescription;
import com.telrorio.dailyhoroscopesseven.data.remote.model.YearHoroscope;

import horoscopesite.HoroscopeSite;

import java.util.Arrays;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import com.telrorio.dailyhoroscopesseven.AppTest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;

import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

/** Each HoroscopeService call, made through the service that the app's Koin provides from appModule, against the site stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HoroscopeServiceTest extends AppTest {
    private static HoroscopeSite site;
    private HoroscopeService service;

    @BeforeClass
    public static void startSite() throws Exception {
        site = HoroscopeSite.start();
        // Set before any test asks Koin for the service, so the service is built against this URL.
        System.setProperty(AppModuleKt.BASE_URL_PROPERTY, site.url());
    }

    @AfterClass
    public static void stopSite() {
        System.clearProperty(AppModuleKt.BASE_URL_PROPERTY);
        site.stop();
    }

    @Before
    public void serviceFromTheAppsKoin() {
        // Koin hands out the service defined by the app's module rather than one made in the test.
        service = KoinJavaComponent.get(HoroscopeService.class);
    }

    private static <T> T call(Class<T> model, Function1<Continuation<? super T>, Object> request) throws InterruptedException {
        // From Java, a suspend function takes a Continuation as its last parameter; each lambda
        // passes the coroutine's continuation on, and runBlocking waits for the result. The model
        // class only fixes T for the lambda's type.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> request.invoke(continuation));
    }

    @Test
    public void ratingsMatchesAndDescriptionOfASign() throws Exception {
        for (String name : new String[] {"Leo", "Pisces"}) {
            int sign = site.signNumber(name);
            RatingHoroscope rating = call(RatingHoroscope.class, c -> service.getHoroscopeRatings(name, c));
            // The service reports each rating as 20 times the site's stars, so 3 stars reads as
            // 60.
            assertEquals(20 * site.stars("today", sign, "sex"), rating.getSex());
            assertEquals(20 * site.stars("today", sign, "hustle"), rating.getHustle());
            assertEquals(20 * site.stars("today", sign, "vibe"), rating.getVibe());
            assertEquals(20 * site.stars("today", sign, "success"), rating.getSuccess());

            MatchHoroscope match = call(MatchHoroscope.class, c -> service.getHoroscopeMatch(sign, c));
            int[] expected = site.matches(sign);
            // Match values are the site's sign numbers, returned unchanged.
            assertEquals(expected[0], match.getLove());
            assertEquals(expected[1], match.getFriend());
            assertEquals(expected[2], match.getCareer());
        }
        SignDescription leo = call(SignDescription.class, c -> service.getSignDescription("Leo", c));
        assertEquals(Arrays.asList("Fire", "Positive", "Fixed", "Sun", "Fifth House", "Gold", "Peridot"),
                Arrays.asList(leo.element, leo.polarity, leo.quality, leo.planet, leo.house, leo.color, leo.gem));
    }

    @Test
    public void periodAndYearTexts() throws Exception {
        // The site keys texts by period label and sign number, and the service is called with the
        // same section, period and number.
        assertEquals(site.text("love weekly", 5), call(PeriodHoroscope.class, c -> service.getHoroscopeForPeriod("love", "weekly", 5, c)).description);
        assertEquals(site.text("general daily-today", 12),
                call(PeriodHoroscope.class, c -> service.getHoroscopeForPeriod("general", "daily-today", 12, c)).description);
        assertEquals(20 * site.stars("money monthly", 2, "vibe"),
                call(PeriodHoroscope.class, c -> service.getHoroscopeForPeriod("money", "monthly", 2, c)).getVibeRatingHoroscope());
        assertEquals(site.text("2026", 7), call(YearHoroscope.class, c -> service.getHoroscopeForYear("2026", "libra", c)).description);
    }

    @Test
    public void cardOfTheDayAndItsMeaning() throws Exception {
        CardOfDayInfo info = call(CardOfDayInfo.class, c -> service.getCardOfDayInfo(c));
        assertEquals(site.cardOfDay()[1], info.name);
        // The description request takes the last path segment of the info link, so a link ending
        // in /the-sun gives the-sun.
        String slug = info.link.substring(info.link.lastIndexOf('/') + 1);
        CardOfDayDescription card = call(CardOfDayDescription.class, c -> service.getCardOfDayDescription(slug, c));
        assertEquals(info.name, card.name);
        // Indexes 1 and 4 of the site's card record hold the name and the description.
        assertEquals(site.cardOfDay()[4], card.description);
    }

    @Test
    public void cookieAndPearlFollowThePostedId() throws Exception {
        assertEquals(site.oracle("cookie", "17"), call(Cookie.class, c -> service.getCookie("17", c)).description);
        // Each posted id picks its own text, so ids 5 and 6 are checked apart.
        assertEquals(site.oracle("pearl", "5"), call(Pearl.class, c -> service.getPearl("5", c)).getDescription());
        assertEquals(site.oracle("pearl", "6"), call(Pearl.class, c -> service.getPearl("6", c)).getDescription());
    }

    @Test
    public void compatibilityOfTwoSigns() throws Exception {
        // Sign numbers 1 and 7 are given a fixed text here rather than one asked of the site.
        assertEquals("Aries and Libra meet Fire with Air and find the same energy.",
                call(Compatibility.class, c -> service.getCompatibility(1, 7, c)).getDescription());
        assertEquals(site.compatibility(4, 8), call(Compatibility.class, c -> service.getCompatibility(4, 8, c)).getDescription());
    }

    @Test
    public void anUnknownSignIsA404() {
        HttpException error = assertThrows(HttpException.class, () -> call(RatingHoroscope.class, c -> service.getHoroscopeRatings("Ophiuchus", c)));
        // An unknown sign name makes the site answer 404, which Retrofit raises as HttpException
        // through runBlocking.
        assertEquals(404, error.code());
        // An unknown card slug also throws, with the status code left unchecked.
        assertThrows(HttpException.class, () -> call(CardOfDayDescription.class, c -> service.getCardOfDayDescription("the-joker", c)));
    }
}
