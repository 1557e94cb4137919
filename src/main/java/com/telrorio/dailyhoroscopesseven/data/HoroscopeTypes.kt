/*
 * Names the five horoscope categories: general, love, money, wellness and career.
 */
package com.telrorio.dailyhoroscopesseven.data

enum class HoroscopeTypes {
    general,
    love,
    money,
    wellness,
    career
}
