/*
 * Parses the daily horoscope page into the horoscope paragraph, four star ratings and the card of
 * the day. The ratings come from the first four anchors of the star-ratings module, and
 * RatingConverter turns each into 20 points per highlighted star. The card fields use the same
 * title and button layout as CardOfDayInfo but the horoscope page's own element ids.
 */
package com.telrorio.dailyhoroscopesseven.data.remote.model

import com.telrorio.dailyhoroscopesseven.data.remote.converter.RatingConverter

import pl.droidsonroids.jspoon.annotation.Selector

class DailyDashboard {

    /**
     * Takes the second child of the main horoscope block, which must be a <p> for the selector to
     * match.
     */
    @Selector(value = "body > div.grid.grid-right-sidebar.primis-rr > main > div.main-horoscope > p:nth-child(2)")
    lateinit var horoscope: String

    /**
     * The anchor position fixes the meaning: child 1 is read as sex, then hustle, vibe and success
     * for children 2 to 4.
     */
    @Selector(value = "body > div.grid.grid-right-sidebar.primis-rr > main > div.grid.grid-2 > div.module-skin.module-star-ratings > div > a:nth-child(1)", converter = RatingConverter::class)
    var sex: Int = 0

    @Selector(value = "body > div.grid.grid-right-sidebar.primis-rr > main > div.grid.grid-2 > div.module-skin.module-star-ratings > div > a:nth-child(2)", converter = RatingConverter::class)
    var hustle: Int = 0

    @Selector(
        value = "body > div.grid.grid-right-sidebar.primis-rr > main > div.grid.grid-2 > div.module-skin.module-star-ratings > div > a:nth-child(3)",
        converter = RatingConverter::class
    )
    var vibe: Int = 0

    @Selector(
        value = "body > div.grid.grid-right-sidebar.primis-rr > main > div.grid.grid-2 > div.module-skin.module-star-ratings > div > a:nth-child(4)",
        converter = RatingConverter::class
    )
    var success: Int = 0

    @Selector("#src-horo-cardday-title > h4")
    lateinit var cardName: String

    /**
     * Stores the href of the card button, not its label.
     */
    @Selector(value = "#src-horo-cardday-btn", attr = "href")
    lateinit var cardLink: String

}
