/*
 * Lists the twelve zodiac signs plus None, and gives each sign its date range as
 * month.day-month.day text.
 */
package com.telrorio.dailyhoroscopesseven.data

enum class HoroscopeSigns {
    None,
    Aries,
    Taurus,
    Gemini,
    Cancer,
    Leo,
    Virgo,
    Libra,
    Scorpio,
    Sagittarius,
    Capricorn,
    Aquarius,
    Pisces;

    /**
     * None gets an empty string. Capricorn's range wraps across the new year, from 12.22 to 01.20.
     */
    val date
        get() = when (this) {
            Aries -> "03.21-04.20"
            Taurus -> "04.21-05.20"
            Gemini -> "05.21-06.21"
            Cancer -> "06.22-07.22"
            Leo -> "07.23-08.22"
            Virgo -> "08.23-09.21"
            Libra -> "09.22-10.22"
            Scorpio -> "10.23-11.22"
            Sagittarius -> "11.23-12.21"
            Capricorn -> "12.22-01.20"
            Aquarius -> "01.21-02.19"
            Pisces -> "02.20-03.20"
            else -> ""
        }
}
