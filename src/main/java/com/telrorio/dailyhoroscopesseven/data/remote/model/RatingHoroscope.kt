/*
 * Parses the star-ratings page for one sign into four scores. Each score comes from an <h3>
 * heading at an even child position, and RatingConverter turns it into 20 points per highlighted
 * child.
 */
package com.telrorio.dailyhoroscopesseven.data.remote.model

import com.telrorio.dailyhoroscopesseven.data.remote.converter.RatingConverter

import pl.droidsonroids.jspoon.annotation.Selector

class RatingHoroscope {

    /**
     * Only even positions 2, 4, 6 and 8 are read, so the other children of the container are
     * skipped; a heading without highlighted children scores 0.
     */
    @Selector(
        value = "body > div.star-ratings > div.grid.grid-right-sidebar.primis-rr > main > div > h3:nth-child(2)",
        converter = RatingConverter::class
    )
    var sex: Int = 0

    @Selector(
        value = "body > div.star-ratings > div.grid.grid-right-sidebar.primis-rr > main > div > h3:nth-child(4)",
        converter = RatingConverter::class
    )
    var hustle: Int = 0

    @Selector(
        value = "body > div.star-ratings > div.grid.grid-right-sidebar.primis-rr > main > div > h3:nth-child(6)",
        converter = RatingConverter::class
    )
    var vibe: Int = 0

    @Selector(
        value = "body > div.star-ratings > div.grid.grid-right-sidebar.primis-rr > main > div > h3:nth-child(8)",
        converter = RatingConverter::class
    )
    var success: Int = 0
}
