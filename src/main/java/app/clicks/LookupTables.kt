/*
 * Holds two fixed maps: one from tab positions 0 to 4 to horoscope periods, running from today
 * through yearly, and one from five view ids to horoscope categories. Looking up any other key
 * returns null.
 */
package app.clicks

import app.horoscope.vm.HoroscopeCategory
import app.horoscope.vm.PeriodKind
import com.telrorio.dailyhoroscopesseven.R

object LookupTables {
    val periodByTabIndex = mapOf(
        0 to PeriodKind.DailyTodayKind,
        1 to PeriodKind.DailyTomorrowKind,
        2 to PeriodKind.WeeklyKind,
        3 to PeriodKind.MonthlyKind,
        4 to PeriodKind.YearlyKind
    )
    val categoryByViewId = mapOf(
        R.id.back_icon to HoroscopeCategory.GeneralCategory,
        R.id.menu_button to HoroscopeCategory.LoveCategory,
        R.id.first_tab_button to HoroscopeCategory.CareerCategory,
        R.id.share_button to HoroscopeCategory.WellnessCategory,
        R.id.search_button to HoroscopeCategory.MoneyCategory
    )
}
