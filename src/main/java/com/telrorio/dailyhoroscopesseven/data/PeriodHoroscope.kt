/*
 * jspoon target holding the second paragraph of the page's main horoscope block, turned into text
 * by HoroscopeCleanConverter.
 */
package com.telrorio.dailyhoroscopesseven.data

import pl.droidsonroids.jspoon.annotation.Selector

class PeriodHoroscope {
    @Selector(
            value = "body > div.grid.grid-right-sidebar.primis-rr > main > div.main-horoscope > p:nth-child(2)",
            converter = HoroscopeCleanConverter::class
    )
    lateinit var description: String
}
