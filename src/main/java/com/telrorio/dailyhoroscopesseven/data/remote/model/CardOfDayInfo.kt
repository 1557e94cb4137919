/*
 * Holds the card-of-the-day teaser from the home page: the card title and its link.
 */
package com.telrorio.dailyhoroscopesseven.data.remote.model

import pl.droidsonroids.jspoon.annotation.Selector

class CardOfDayInfo {

    @Selector("#src-hp-cardday-title > h4")
    lateinit var name: String

    /**
     * attr = "href" stores the button's link target rather than its text.
     */
    @Selector(value = "#src-hp-cardday-btn", attr = "href")
    lateinit var link: String

}
