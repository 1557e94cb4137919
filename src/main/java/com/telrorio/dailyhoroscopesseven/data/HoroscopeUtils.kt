/*
 * Maps sign numbers, sign values and dates to zodiac signs or to their drawable icons. Two
 * numbering schemes are used: drawableByNumber counts from 0 for Aries, while signByNumber counts
 * from 1, matching the HoroscopeSigns ordinals where None is 0. Any input out of range falls back
 * to the unknown-sign icon or to None rather than failing.
 */
package com.telrorio.dailyhoroscopesseven.data

import androidx.annotation.DrawableRes
import com.telrorio.dailyhoroscopesseven.R
import java.util.Calendar
import java.util.Date

object HoroscopeUtils {

    // Zero-based sign index, starting with Aries
    @DrawableRes
    fun drawableByNumber(number: Int?): Int {
        // Null or any number outside 0..11 gives the unknown-sign icon; for example 12 is Pisces
        // in signByNumber but unknown here.
        return when (number) {
            0 -> R.drawable.ic_aries
            1 -> R.drawable.ic_taurus
            2 -> R.drawable.ic_gemini
            3 -> R.drawable.ic_cancer
            4 -> R.drawable.ic_leo
            5 -> R.drawable.ic_virgo
            6 -> R.drawable.ic_libra
            7 -> R.drawable.ic_scorpio
            8 -> R.drawable.ic_sagittarius
            9 -> R.drawable.ic_capricorn
            10 -> R.drawable.ic_aquarius
            11 -> R.drawable.ic_pisces
            else -> R.drawable.ic_unknown_sign
        }
    }

    @DrawableRes
    fun drawableBySign(signs: HoroscopeSigns?): Int {
        // The branches are not in enum order, but each sign still maps to its own icon; None and
        // null give the unknown icon.
        return when (signs) {
            HoroscopeSigns.Aries -> R.drawable.ic_aries
            HoroscopeSigns.Taurus -> R.drawable.ic_taurus
            HoroscopeSigns.Gemini -> R.drawable.ic_gemini
            HoroscopeSigns.Libra -> R.drawable.ic_libra
            HoroscopeSigns.Leo -> R.drawable.ic_leo
            HoroscopeSigns.Virgo -> R.drawable.ic_virgo
            HoroscopeSigns.Scorpio -> R.drawable.ic_scorpio
            HoroscopeSigns.Sagittarius -> R.drawable.ic_sagittarius
            HoroscopeSigns.Capricorn -> R.drawable.ic_capricorn
            HoroscopeSigns.Cancer -> R.drawable.ic_cancer
            HoroscopeSigns.Aquarius -> R.drawable.ic_aquarius
            HoroscopeSigns.Pisces -> R.drawable.ic_pisces
            else -> R.drawable.ic_unknown_sign
        }
    }

    fun signByNumber(number: Int): HoroscopeSigns {
        // For 0..12 this equals HoroscopeSigns.values()[number], since None has ordinal 0; for
        // example 3 gives Gemini. Numbers out of range give None instead of throwing.
        return when (number) {
            1 -> HoroscopeSigns.Aries
            2 -> HoroscopeSigns.Taurus
            3 -> HoroscopeSigns.Gemini
            4 -> HoroscopeSigns.Cancer
            5 -> HoroscopeSigns.Leo
            6 -> HoroscopeSigns.Virgo
            7 -> HoroscopeSigns.Libra
            8 -> HoroscopeSigns.Scorpio
            9 -> HoroscopeSigns.Sagittarius
            10 -> HoroscopeSigns.Capricorn
            11 -> HoroscopeSigns.Aquarius
            12 -> HoroscopeSigns.Pisces
            else -> HoroscopeSigns.None
        }
    }

    fun signByDate(date: Date): HoroscopeSigns {
        // The default Calendar uses the device's time zone, so an instant near a cut-off can fall
        // on a different day, and so a different sign, in another zone.
        val cal = Calendar.getInstance().apply { time = date }
        // Calendar.MONTH is zero-based, so it is compared with the Calendar month constants and
        // not with 1..12.
        val month = cal.get(Calendar.MONTH)
        val day = cal.get(Calendar.DAY_OF_MONTH)
        return when (month) {
            // Each month gives the earlier sign up to its cut-off day and the later sign after it,
            // as the signs' date ranges show. For example, March 20 is Pisces and March 21 is Aries.
            Calendar.JANUARY -> if (day in 1..20) {
                HoroscopeSigns.Capricorn
            } else {
                HoroscopeSigns.Aquarius
            }
            // Aquarius ends on the 19th, matching its 02.19 range; a leap-day February 29 gives
            // Pisces.
            Calendar.FEBRUARY -> if (day in 1..19) {
                HoroscopeSigns.Aquarius
            } else {
                HoroscopeSigns.Pisces
            }
            Calendar.MARCH -> if (day in 1..20) {
                HoroscopeSigns.Pisces
            } else {
                HoroscopeSigns.Aries
            }
            Calendar.APRIL -> if (day in 1..20) {
                HoroscopeSigns.Aries
            } else {
                HoroscopeSigns.Taurus
            }
            Calendar.MAY -> if (day in 1..20) {
                HoroscopeSigns.Taurus
            } else {
                HoroscopeSigns.Gemini
            }
            // Gemini runs to the 21st in June, one day later than the April and May cut-offs; June
            // 21 is Gemini and June 22 is Cancer.
            Calendar.JUNE -> if (day in 1..21) {
                HoroscopeSigns.Gemini
            } else {
                HoroscopeSigns.Cancer
            }
            Calendar.JULY -> if (day in 1..22) {
                HoroscopeSigns.Cancer
            } else {
                HoroscopeSigns.Leo
            }
            Calendar.AUGUST -> if (day in 1..22) {
                HoroscopeSigns.Leo
            } else {
                HoroscopeSigns.Virgo
            }
            Calendar.SEPTEMBER -> if (day in 1..21) {
                HoroscopeSigns.Virgo
            } else {
                HoroscopeSigns.Libra
            }
            Calendar.OCTOBER -> if (day in 1..22) {
                HoroscopeSigns.Libra
            } else {
                HoroscopeSigns.Scorpio
            }
            Calendar.NOVEMBER -> if (day in 1..22) {
                HoroscopeSigns.Scorpio
            } else {
                HoroscopeSigns.Sagittarius
            }
            // December 22 onward is Capricorn, which continues through January 20 in the first
            // branch.
            Calendar.DECEMBER -> if (day in 1..21) {
                HoroscopeSigns.Sagittarius
            } else {
                HoroscopeSigns.Capricorn
            }
            else -> HoroscopeSigns.None
        }
    }
}
