/*
 * Holds four star ratings; the remote constructor integer-divides each score by 20, so 100 gives 5
 * and 79 gives 3.
 */
package com.telrorio.dailyhoroscopesseven.data

import com.telrorio.dailyhoroscopesseven.data.remote.model.RatingHoroscope

class Rating(
    val sexRating: Int,
    val hustleRating: Int,
    val vibeRating: Int,
    val successRating: Int
) {
    constructor(rating: RatingHoroscope) : this(
            rating.sex / 20,
            rating.hustle / 20,
            rating.vibe / 20,
            rating.success / 20)
}
