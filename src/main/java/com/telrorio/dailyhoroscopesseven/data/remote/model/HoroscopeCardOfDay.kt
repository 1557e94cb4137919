/*
 * Plain holder for a card's name and meaning with no selectors; both fields throw if read before
 * they are set.
 */
package com.telrorio.dailyhoroscopesseven.data.remote.model

class HoroscopeCardOfDay {
    lateinit var meaning: String
    lateinit var name: String

}
