// Stand-in for Firebase Remote Config's ConfigContainer (not served): a set of parameters and when they were fetched.
package j6;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigSnapshot implements config.Config {
    public static final Date defaultFetchTime = new Date(0L);

    public final JSONObject configs;
    public final Date fetchTime;

    public ConfigSnapshot(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalizationMetadata)
            throws JSONException {
        // Drops abtExperiments and personalizationMetadata, which ConfigContainer keeps.
        this.configs = new JSONObject(configs.toString());
        this.fetchTime = fetchTime;
    }
}
