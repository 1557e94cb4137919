/*
 * Holds a tarot card's meaning page: the description paragraph, the heading with the card name and
 * the keyword list from the sidebar table.
 */
package com.telrorio.dailyhoroscopesseven.data.remote.model

import com.telrorio.dailyhoroscopesseven.data.remote.converter.TextSplitConverter

import pl.droidsonroids.jspoon.annotation.Selector

class CardOfDayDescription {

    @Selector("body > div.grid.grid-right-sidebar.tarot-card-meaning.primis-rr > main > div > div.tarot-card-meaning__content > p")
    lateinit var description: String

    @Selector("body > div.grid.grid-right-sidebar.tarot-card-meaning.primis-rr > main > div > div.tarot-card-meaning__content > div > h2")
    lateinit var name: String

    /**
     * Reads the italic text in the first row's second cell and splits it on commas via
     * TextSplitConverter, so items may keep leading spaces.
     */
    @Selector("body > div.grid.grid-right-sidebar.tarot-card-meaning.primis-rr > aside > table > tbody > tr:nth-child(1) > td:nth-child(2) > i", converter = TextSplitConverter::class)
    lateinit var keyword: List<String>
}
