/*
 * Runs jspoon's converters through the annotated response models on small hand-built pages. Each
 * page nests its elements under the wrapper classes the models' selectors expect. The tests cover
 * star ratings, sign numbers read from links, text cut at the first colon, the first paragraph of
 * a horoscope and comma-split keywords. The last test calls HoroscopeCleanConverter directly with
 * a Selector taken from a local field.
 */
package com.telrorio.dailyhoroscopesseven.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.telrorio.dailyhoroscopesseven.data.HoroscopeCleanConverter;
import com.telrorio.dailyhoroscopesseven.data.remote.model.CardOfDayDescription;
import com.telrorio.dailyhoroscopesseven.data.remote.model.MatchHoroscope;
import com.telrorio.dailyhoroscopesseven.data.remote.model.PeriodHoroscope;
import com.telrorio.dailyhoroscopesseven.data.remote.model.RatingHoroscope;
import com.telrorio.dailyhoroscopesseven.data.remote.model.SignDescription;

import java.util.Arrays;

import org.jsoup.Jsoup;
import org.junit.Test;

import pl.droidsonroids.jspoon.Jspoon;
import pl.droidsonroids.jspoon.annotation.Selector;

/** The jspoon converters, run the way the app runs them: through the annotated models on a page. */
public class ConvertersTest {
    private final Jspoon jspoon = Jspoon.create();

    /**
     * Builds five icons, the first highlighted of them carrying the highlight class: stars(2)
     * gives two highlighted and three plain.
     */
    private static String stars(int highlighted) {
        StringBuilder html = new StringBuilder();
        for (int i = 0; i < 5; i++) html.append(i < highlighted ? "<i class='icon highlight'></i>" : "<i class='icon'></i>");
        return html.toString();
    }

    @Test
    public void ratingCountsHighlightedChildStarsAtTwentyEach() {
        StringBuilder h3s = new StringBuilder();
        // Each highlighted star counts 20, so 3, 5, 0 and 1 stars give 60, 100, 0 and 20 for sex,
        // hustle, vibe and success in page order.
        int[] shown = {3, 5, 0, 1};
        // The p labels between the h3s must not shift which h3 feeds which rating.
        for (int stars : shown) h3s.append("<p>label</p><h3>").append(stars(stars)).append("</h3>");
        String html = "<body><div class='star-ratings'><div class='grid grid-right-sidebar primis-rr'><main><div>"
                + h3s + "</div></main></div></div></body>";
        RatingHoroscope rating = jspoon.adapter(RatingHoroscope.class).fromHtml(html);
        assertEquals(60, rating.getSex());
        assertEquals(100, rating.getHustle());
        assertEquals(0, rating.getVibe());
        assertEquals(20, rating.getSuccess());
    }

    @Test
    public void signNumbersComeFromTheLinksAfterTheEqualsSign() {
        // The number is the part after '=': "?sign=7" gives 7.
        String html = "<body><a id='src-horo-matchlove' href='/us/horoscopes/general/horoscope-general-daily-today.aspx?sign=7'>Libra</a>"
                + "<a id='src-horo-matchfriend' href='x.aspx?sign=12'>Pisces</a>"
                + "<a id='src-horo-matchcareer' href='x.aspx?sign=1'>Aries</a></body>";
        MatchHoroscope match = jspoon.adapter(MatchHoroscope.class).fromHtml(html);
        assertEquals(7, match.getLove());
        assertEquals(12, match.getFriend());
        assertEquals(1, match.getCareer());
        // With no '=' in the link there is no part after it, so parsing the page throws.
        assertThrows(IndexOutOfBoundsException.class, () -> jspoon.adapter(MatchHoroscope.class)
                .fromHtml(html.replace("x.aspx?sign=12", "x.aspx")));
    }

    @Test
    public void descriptionKeepsTheTextBeforeTheFirstColon() {
        // Each h3 keeps only the text before its first colon, trimmed: "Fire: the spark" gives
        // "Fire". An h3 without a colon, such as "Positive", is kept whole.
        String html = "<body><div class='grid grid-right-sidebar profile-content primis-rr'><main><div class='module-skin'><div>"
                + "<div><h3>Fire: the spark</h3><h3>Positive</h3><h3>Fixed: steady</h3><h3>Sun</h3><h3>Fifth House: play</h3></div>"
                + "<div><h3>Gold: warm</h3><h3>Peridot</h3></div>"
                + "</div></div></main></div></body>";
        SignDescription description = jspoon.adapter(SignDescription.class).fromHtml(html);
        assertEquals("Fire", description.element);
        assertEquals("Positive", description.polarity);
        assertEquals("Fixed", description.quality);
        assertEquals("Sun", description.planet);
        assertEquals("Fifth House", description.house);
        assertEquals("Gold", description.color);
        assertEquals("Peridot", description.gem);
    }

    @Test
    public void periodTakesTheFirstParagraphAnywhereInsideTheHoroscope() {
        // The description is the first p inside main-horoscope even when it is nested in a div,
        // with inline tags flattened: "First bold words.". "Second." is ignored.
        String html = "<body><div class='grid grid-right-sidebar primis-rr'><main>"
                + "<div class='main-horoscope'><div class='top'><h1>Leo</h1><span><b>today</b></span></div>"
                + "<div><p>First <b>bold</b> words.</p></div><p>Second.</p></div>"
                + "<div class='grid grid-2'><div class='module-skin module-star-ratings'><div>"
                + "<a>" + stars(2) + "</a><a>" + stars(4) + "</a><a>" + stars(1) + "</a><a>" + stars(5) + "</a>"
                + "</div></div></div></main></div></body>";
        PeriodHoroscope period = jspoon.adapter(PeriodHoroscope.class).fromHtml(html);
        assertEquals("First bold words.", period.description);
        assertEquals(40, period.getSexRatingHoroscope());
        assertEquals(80, period.getHustleRatingHoroscope());
        assertEquals(20, period.getVibeRatingHoroscope());
        assertEquals(100, period.getSuccessRatingHoroscope());
    }

    @Test
    public void keywordsAreSplitOnCommasKeepingTheSpaces() {
        // Keywords are split on commas with the spaces kept: "hope, renewal,calm" gives "hope", "
        // renewal" and "calm".
        String html = "<body><div class='grid grid-right-sidebar tarot-card-meaning primis-rr'>"
                + "<main><div><div class='tarot-card-meaning__content'><div><h2>The Star</h2></div><p>Hope returns.</p></div></div></main>"
                + "<aside><table><tbody><tr><td>Keywords</td><td><i>hope, renewal,calm</i></td></tr></tbody></table></aside>"
                + "</div></body>";
        CardOfDayDescription card = jspoon.adapter(CardOfDayDescription.class).fromHtml(html);
        assertEquals("The Star", card.name);
        assertEquals("Hope returns.", card.description);
        assertEquals(Arrays.asList("hope", " renewal", "calm"), card.keyword);
    }

    @Test
    public void cleanConverterDropsItalicsAndTurnsBreaksIntoNewlines() throws Exception {
        // convert needs a Selector, so one is taken from YearSelector's field.
        Selector selector = YearSelector.class.getDeclaredField("text").getAnnotation(Selector.class);
        // The italic element goes with its text, so the leading " - " stays. Each br becomes a
        // newline, the b tag stays as HTML, the space before the second break goes, and the "x"
        // after the last break does not appear.
        String cleaned = new HoroscopeCleanConverter().convert(Jsoup.parse(
                "<div id='h'><i>Mar 5, 2026</i> - Today is bright.<br>Rest well. <b>Go</b> <br>x</div>").getElementById("h"), selector);
        assertEquals(" - Today is bright.\nRest well. <b>Go</b>\n", cleaned);
    }

    private static class YearSelector {
        @Selector("#h")
        String text;
    }
}
