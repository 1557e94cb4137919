/*
 * Prepares remote configuration when the main screen is created. It parses key/value entries from
 * an XML resource into a map and stores that map as the defaults snapshot. It then applies a
 * one-hour minimum fetch interval and starts a fetch that is followed by activation. Each step
 * starts asynchronous tasks that onCreate never waits on, so the screen shows before any fetch
 * completes. Parse and JSON errors are only logged, leaving the defaults partly or fully unset.
 */
package com.telrorio.dailyhoroscopesseven

import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.applovin.exoplayer2.a.s_2
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.a_2
import i6.ConfigSettings
import i6.RemoteConfigManager
import j6.ConfigSnapshot
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.cache.ActivateContinuation
import app.cache.ConfigCallable
import app.cache.FetchContinuation
import app.cache.VoidContinuation
import java.io.IOException

class MainActivity : AppCompatActivity(R.layout.main_page) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The context, defaultsCache, executor and fetchHandler of this one instance are used by
        // every step below.
        val remoteConfig = RemoteConfigManager.getInstance()

        // Read the default values from the defaults XML resource
        val context: Context = remoteConfig.context
        // Stays empty if resources are missing. A later duplicate key overwrites the earlier
        // value.
        val defaultsMap = HashMap<String, String>()
        var xml: XmlResourceParser? = null
        try {
            val resources: Resources? = context.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                xml = resources.getXml(R.xml.remote_config_defaults)
                // A small state machine. START_TAG records the tag name, TEXT fills key or value,
                // and the entry's END_TAG commits the pair. Example: an entry with key "a" and
                // value "b" gives defaultsMap["a"] = "b".
                var eventType = xml.eventType
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // A pair missing either part is dropped with a warning. Both are cleared
                        // so the next entry starts empty.
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaultsMap[key] = value
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            key = null
                            value = null
                        }
                        // Cleared on every end tag, so whitespace text between tags is not
                        // mistaken for a key or value.
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        when (tagName) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            // After a parse error the map keeps whatever entries were committed before the
            // failure.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } finally {
            // Runs on success and on failure. The null check covers the path where resources were
            // missing.
            xml?.close()
        }

        // The label lets the JSON failure path leave only this block, skipping the cache write
        // while the rest of onCreate still runs.
        run defaults@{
            val container: ConfigSnapshot
            try {
                JSONObject()
                container = ConfigSnapshot(
                    JSONObject(defaultsMap),
                    ConfigSnapshot.defaultFetchTime,
                    JSONArray(),
                    JSONObject()
                )
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
                Tasks.forResult<Void>(null)
                return@defaults
            }
            // The write to the defaults cache is not awaited.
            remoteConfig.defaultsCache.put(container).onSuccessTask(VoidContinuation.instance)
        }

        // Default settings is set to 1 hour
        val settingsBuilder = ConfigSettings.SettingsBuilder()
        settingsBuilder.minimumFetchInterval = 3600L
        // 3600 seconds equals one hour between allowed fetches.
        val configSettings = ConfigSettings(settingsBuilder)

        // Settings are applied on remoteConfig's executor without waiting for the result.
        Tasks.call(remoteConfig.executor, ConfigCallable(remoteConfig, configSettings, 1))

        // Fetch with the stored minimum interval, then activate
        val fetchHandler = remoteConfig.fetchHandler
        // The stored interval is read under this key and passed into the fetch step of the chain
        // below.
        val minimumFetchInterval = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", a_2.j)
        // Each onSuccessTask step runs only if the previous task succeeded. A failed fetch
        // therefore skips FetchContinuation and activation, and activation runs on remoteConfig's
        // executor.
        fetchHandler.f.b()
            .continueWithTask(fetchHandler.c, s_2(fetchHandler, minimumFetchInterval, 3))
            .onSuccessTask(FetchContinuation.instance)
            .onSuccessTask(remoteConfig.executor, ActivateContinuation(remoteConfig, 10))

    }

    /**
     * Overridden without change, so back presses keep the inherited behaviour.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }



}
