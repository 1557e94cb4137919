/*
 * Wraps the app's private "settings" preferences as typed properties. Each getter reads its key
 * with a default value. Each setter writes through apply, which does not wait for the write to
 * finish.
 */
package com.telrorio.dailyhoroscopesseven.data

import android.content.Context
import android.content.SharedPreferences

class HoroscopeSettings(context: Context) {

    private val settings = context.applicationContext.getSharedPreferences("settings", Context.MODE_PRIVATE)

    var rated
        get() = settings.getBoolean("rated", false)
        set(value) = settings.edit().putBoolean("rated", value).apply()

    fun setSign(signName: String) = settings.edit().putString("sign", signName).apply()

    var notifications
        get() = settings.getBoolean("show_notifications", true)
        set(value) = settings.edit().putBoolean("show_notifications", value).apply()

    /**
     * Returns 0 when no size has been stored.
     */
    var textSize
        get() = settings.getInt("text_size", 0)
        set(value) = settings.edit().putInt("text_size", value).apply()

    /**
     * The sign is stored as the enum constant's name by setSign and parsed back with valueOf; with
     * no stored value it falls back to None.
     */
    val sign get() = settings.getString("sign", HoroscopeSigns.None.toString())?.let { HoroscopeSigns.valueOf(it) }
            ?: HoroscopeSigns.None

    /**
     * Long.MIN_VALUE is returned when no birth date has been saved.
     */
    var birthDate
        get() = settings.getLong("birthdate", Long.MIN_VALUE)
        set(value) = settings.edit().putLong("birthdate", value).apply()

    var firstLaunch
        get() = settings.getBoolean("first_launch", true)
        set(value) = settings.edit().putBoolean("first_launch", value).apply()
}
