/*
 * Holds love, friend and career sign matches; the secondary constructor maps each remote number by
 * ordinal, so 0 is None and 1 is Aries.
 */
package com.telrorio.dailyhoroscopesseven.data

import com.telrorio.dailyhoroscopesseven.data.remote.model.MatchHoroscope

class Match(
    val love: HoroscopeSigns,
    val friend: HoroscopeSigns,
    val career: HoroscopeSigns
) {
    constructor(match: MatchHoroscope) : this(
            HoroscopeSigns.values()[match.love],
            HoroscopeSigns.values()[match.friend],
            HoroscopeSigns.values()[match.career]
    )
}
