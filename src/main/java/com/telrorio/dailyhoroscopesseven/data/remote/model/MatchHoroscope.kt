/*
 * Reads three match links from the daily horoscope page and keeps only the sign number from each
 * href. SignNumberExtractor reads the href from the element itself, so each link must hold a
 * single "=" followed by the number.
 */
package com.telrorio.dailyhoroscopesseven.data.remote.model

import com.telrorio.dailyhoroscopesseven.data.remote.converter.SignNumberExtractor

import pl.droidsonroids.jspoon.annotation.Selector

class MatchHoroscope {

    /**
     * Each field defaults to 0 until the page's link is parsed into it.
     */
    @Selector(value = "#src-horo-matchcareer", attr = "href", converter = SignNumberExtractor::class)
    var career: Int = 0

    @Selector(value = "#src-horo-matchfriend", attr = "href", converter = SignNumberExtractor::class)
    var friend: Int = 0

    @Selector(value = "#src-horo-matchlove", attr = "href", converter = SignNumberExtractor::class)
    var love: Int = 0
}
