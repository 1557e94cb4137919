/*
 * Holds a card's name and its meaning as two read-only strings.
 */
package com.telrorio.dailyhoroscopesseven.data

class CardOfDay(val name: String, val meaning: String)
