/*
 * Stores the latest ad and value through a static setter. Each call overwrites both, and no
 * earlier result is kept.
 */
package ads;

import com.my.target.a6_2;

/** Controls an ad: keeps the ad and value of the last result. */
public class AdController {
    public a6_2 lastAd;
    public String lastValue;

    public static void onResult(AdController controller, a6_2 ad, String value) {
        controller.lastAd = ad;
        controller.lastValue = value;
    }
}
