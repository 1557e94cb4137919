/*
 * jspoon target taking the paragraph under #personal as text via HoroscopeCleanConverter.
 */
package com.telrorio.dailyhoroscopesseven.data

import pl.droidsonroids.jspoon.annotation.Selector

class YearHoroscope {
    @Selector(
            value = "#personal > p",
            converter = HoroscopeCleanConverter::class
    )
    lateinit var description: String
}
