/*
 * Holds the yearly horoscope text that jspoon reads from the page's main-horoscope div.
 */
package com.telrorio.dailyhoroscopesseven.data.remote.model

import pl.droidsonroids.jspoon.annotation.Selector

    class YearHoroscope {
        @Selector("body > div.grid.grid-right-sidebar.primis-rr > main > div.main-horoscope")
        lateinit var description: String
    }
