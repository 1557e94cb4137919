/*
 * Pairs a period with a category; each new value triggers one description fetch.
 */
package app.horoscope.vm

data class PeriodType(
    val period: PeriodKind,
    val type: HoroscopeCategory,
)
