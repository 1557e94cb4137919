/*
 * Checks that a BillingClient started with a BillingConnectionListener records OK in the
 * setupResults of the q_2 it was given. It also checks that a purchase flow for "premium" launched
 * from an activity returns USER_CANCELED.
 */
package billing;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.telrorio.dailyhoroscopesseven.AppTest;
import com.yandex.metrica.impl.ob.p_2;
import com.yandex.metrica.impl.ob.q_2;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The billing listeners on the Play Billing stand-in: setup finishes, a purchase flow ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class BillingListenersTest extends AppTest {
    @Test
    public void setupFinishedReachesTheMonitorAndAPurchaseComesBackUnpaid() {
        q_2 utils = new q_2();
        BillingClient client = new BillingClient(new PurchaseUpdateListener());
        client.startConnection(new BillingConnectionListener(new p_2(), client, utils));
        // The setup result is asserted with no looper idled, so startConnection reports it before
        // returning.
        assertEquals(Arrays.asList(BillingClient.BillingResponseCode.OK), utils.setupResults);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingResult result = client.launchBillingFlow(activity, "premium");
        assertEquals(BillingClient.BillingResponseCode.USER_CANCELED, result.getResponseCode());
    }
}
