package com.vungle.warren.utility

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import java.io.File
import java.io.IOException

/**
 * The CAS SDK's preference and log helpers (relocated here by the SDK's shrinker).
 */
object d {
    /** Logs "tag" + separator + message with the priority under logTag. */
    @JvmStatic
    fun Q(tag: String, separator: Char, message: String, priority: Int, logTag: String) {
        Log.println(priority, logTag, tag + separator + message)
    }

    private val controller = Controller()

    /** The AdColony pieces' controller: its file access (o) and its log (p). */
    @JvmStatic
    fun i(): Controller = controller

    class Controller {
        private val files = Files()
        private val log = Logger()
        fun o(): Files = files
        fun p(): Logger = log
    }

    class Files {
        /** The text of the file at path. */
        @Throws(IOException::class)
        fun a(path: String, encrypted: Boolean): StringBuilder = StringBuilder(File(path).readText())

        /** Writes text to the file at path. */
        @Throws(IOException::class)
        fun d(path: String, text: String, encrypted: Boolean) = File(path).writeText(text)
    }

    class Logger {
        fun d(type: Int, level: Int, message: String, toLogcat: Boolean) =
            android.support.v4.media.e_2.i(type, level, message, toLogcat)
    }

    /** The SDK's preferences. */
    @JvmStatic
    fun O(context: Context): SharedPreferences =
        context.getSharedPreferences("com.cleversolutions.ads.file", Context.MODE_PRIVATE)

    /** True when the time stored under key is older than the given hours, or missing. */
    @JvmStatic
    fun S(prefs: SharedPreferences, key: String, hours: Long): Boolean =
        prefs.getLong(key, 0L) + hours * 3600000L < System.currentTimeMillis()

    /** True when the stored values belong to this app version; otherwise they are cleared. */
    @JvmStatic
    fun R(editor: SharedPreferences.Editor, context: Context, prefs: SharedPreferences): Boolean {
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        if (prefs.getString("app_version", null) == version) return true
        editor.clear().putString("app_version", version)
        return false
    }

    /** Saves a set value, or gives back the stored one when the value is unset. */
    @JvmStatic
    fun P(editor: SharedPreferences.Editor, prefs: SharedPreferences, key: String, value: Boolean?): Boolean? {
        if (value != null) {
            editor.putBoolean(key, value)
            return value
        }
        return if (prefs.contains(key)) prefs.getBoolean(key, false) else null
    }

    /** Saves the enabled ad types. */
    @JvmStatic
    fun N(prefs: SharedPreferences, context: Context, types: Int) {
        prefs.edit().putInt("enabled_ad_types", types).apply()
    }
}
