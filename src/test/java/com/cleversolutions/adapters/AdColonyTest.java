/*
 * Runs one network alone through InMobiTest's helpers, with a local BidServer reached through the
 * cas.bid.url system property answering the bid. The test checks the order of callbacks from one
 * interstitial show and one banner load, then a win notice at the server.
 */
package com.cleversolutions.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import bidserver.BidServer;
import com.adcolony.sdk.j_2;
import com.telrorio.dailyhoroscopesseven.AppTest;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AdColony through a manager built as the app builds its own: its OpenRTB bid wins, its ads show. */
@RunWith(RobolectricTestRunner.class)
public class AdColonyTest extends AppTest {
    @Test
    public void adColonyBidsOverOpenRtbAndItsInterstitialAndBannerShow() throws Exception {
        BidServer server = BidServer.start();
        System.setProperty("cas.bid.url", server.url());
        try {
            List<String> heard = InMobiTest.showInterstitialAndBanner(InMobiTest.managerWith("adcolony",
                "{\"net\":\"AdColony\",\"settings\":\"{\\\"AppID\\\":\\\"app1\\\",\\\"PublisherID\\\":\\\"pub1\\\","
                    + "\\\"SspID\\\":\\\"7\\\",\\\"banner_rtb\\\":\\\"zoneB\\\",\\\"inter_rtb\\\":\\\"zoneI\\\"}\"}"),
                j_2.DISPLAY_MILLIS);
            assertEquals(List.of("shown AdColony", "complete", "closed", "banner loaded", "banner d"), heard);
            assertTrue(server.notices().stream().anyMatch(n -> n.startsWith("win")));
        } finally {
            System.clearProperty("cas.bid.url");
            server.stop();
        }
    }
}
