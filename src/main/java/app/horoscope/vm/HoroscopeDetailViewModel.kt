/*
 * Turns the selected period and category into a stream of horoscope text for one sign. Writing a
 * new PeriodType to periodState makes descriptionFlow fetch again. Yearly requests go through the
 * year lookup. Every other period sends the category key, the period key and the sign's ordinal.
 */
package app.horoscope.vm

import android.app.Application
import com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns
import com.telrorio.dailyhoroscopesseven.data.remote.HoroscopeService
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combineTransform

class HoroscopeDetailViewModel(private val sign: HoroscopeSigns, private val service: HoroscopeService, app: Application) : BaseViewModel(app) {

    /**
     * Starts at today's general horoscope. As a StateFlow it drops a value equal to the current
     * one, so choosing the same period and category again causes no new fetch.
     */
    val periodState = MutableStateFlow(PeriodType(PeriodKind.DailyTodayKind, HoroscopeCategory.GeneralCategory))

    /**
     * combineTransform over a single flow hands each latest value in as a one-element array, so
     * first() is the current selection.
     */
    val descriptionFlow: Flow<String> = combineTransform(periodState) { periodTypes ->
            val periodType = periodTypes.first()
            if (periodType.period != PeriodKind.YearlyKind) {
                emit(
                    service.getHoroscopeForPeriod(
                        type = periodType.type.key,
                        period = periodType.period.key,
                        signNumber = sign.ordinal
                    ).description
                )
            } else {
                // The yearly horoscope is looked up by calendar year and lower-case sign name
                emit(
                    service.getHoroscopeForYear(
                        currentYear = Calendar.getInstance().get(Calendar.YEAR).toString(),
                        signTransliterationName = sign.name.lowercase(Locale.US)
                    ).description
                )
            }
    }


}
