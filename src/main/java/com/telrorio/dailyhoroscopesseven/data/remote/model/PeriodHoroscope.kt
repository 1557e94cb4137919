/*
 * Parses a horoscope page for a chosen type and period into its text and four star ratings. The
 * text comes through HoroscopeConverter, which returns the first paragraph found anywhere in the
 * main horoscope block. Each rating reads one anchor of the star-ratings module by position and
 * scores it at 20 points per highlighted star.
 */
package com.telrorio.dailyhoroscopesseven.data.remote.model

import com.telrorio.dailyhoroscopesseven.data.remote.converter.HoroscopeConverter
import com.telrorio.dailyhoroscopesseven.data.remote.converter.RatingConverter

import pl.droidsonroids.jspoon.annotation.Selector

class PeriodHoroscope {

    /**
     * The selector matches the whole block, not a paragraph, so HoroscopeConverter searches it and
     * throws if the block contains no <p>.
     */
    @Selector(value = "body > div.grid.grid-right-sidebar.primis-rr > main > div.main-horoscope", converter = HoroscopeConverter::class)
    lateinit var description: String

    /**
     * Anchors 1 to 4 map to sex, hustle, vibe and success in that order, so three highlighted
     * stars in anchor 2 store 60 in hustleRatingHoroscope.
     */
    @Selector(value = "body > div.grid.grid-right-sidebar.primis-rr > main > div.grid.grid-2 > div.module-skin.module-star-ratings > div > a:nth-child(1)", converter = RatingConverter::class)
    var sexRatingHoroscope: Int = 0

    @Selector(value = "body > div.grid.grid-right-sidebar.primis-rr > main > div.grid.grid-2 > div.module-skin.module-star-ratings > div > a:nth-child(2)", converter = RatingConverter::class)
    var hustleRatingHoroscope: Int = 0

    @Selector(
        value = "body > div.grid.grid-right-sidebar.primis-rr > main > div.grid.grid-2 > div.module-skin.module-star-ratings > div > a:nth-child(3)",
        converter = RatingConverter::class
    )
    var vibeRatingHoroscope: Int = 0

    @Selector(
        value = "body > div.grid.grid-right-sidebar.primis-rr > main > div.grid.grid-2 > div.module-skin.module-star-ratings > div > a:nth-child(4)",
        converter = RatingConverter::class
    )
    var successRatingHoroscope: Int = 0


}
