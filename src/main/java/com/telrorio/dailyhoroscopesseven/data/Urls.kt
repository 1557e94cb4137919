/*
 * Collects the site's base address and the page addresses for the fortune cookie, shell oracle and
 * rate-your-date games, for yearly horoscopes and for today's star ratings.
 */
package com.telrorio.dailyhoroscopesseven.data

const val URL_BASE = "https://www.horoscope.com/"

const val URL_GAME_COOKIE = "https://www.horoscope.com/us/games/divination/game-fortune-cookie.aspx"
const val URL_GAME_PEARL = "https://www.horoscope.com/us/games/divination/game-shell-oracle.aspx"

const val URL_GAME_DATE_RATE = "https://www.horoscope.com/us/games/divination/game-rate-your-date.aspx"

const val URL_HORO_YEAR = "https://www.horoscope.com/us/horoscopes/yearly/"

const val URL_RATINGS = "https://www.horoscope.com/star-ratings/today/"
