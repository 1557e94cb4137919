/*
 * Horoscope periods. Each key is sent as the period, except yearly, which goes through a separate
 * year lookup.
 */
package app.horoscope.vm

sealed class PeriodKind(open val key : String) {
    object DailyTodayKind : PeriodKind("daily-today")
    object DailyTomorrowKind : PeriodKind("daily-tomorrow")
    object WeeklyKind : PeriodKind("weekly")
    object MonthlyKind : PeriodKind("monthly")
    object YearlyKind : PeriodKind("year")
}
