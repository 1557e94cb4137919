/*
 * Keeps six typed date and time fields and recomputes the time elapsed from them to the clock's
 * now, once a second and after every setter. The results are published as LiveData. The loop lives
 * in viewModelScope, so it stops when the view model is cleared. A valid past moment is also
 * copied into calendar. An invalid or future moment only sets showPlaceholder and leaves the other
 * values as they were.
 */
package app.horoscope.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.time.Clock
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The age calculator: the time passed since the moment in calendar (now at the start), counted
 * again every second. years..seconds are that time broken down (e.g. 30 years, 2 months, 5 days,
 * ...), summaryMonths..summarySeconds the same time counted whole in each unit. showPlaceholder is
 * true while the moment is no real date or lies ahead.
 */
class CountdownViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * Starts at the construction time and seeds fields. count writes each accepted moment back
     * into it, with the month converted to 0-based.
     */
    @JvmField val calendar: Calendar = Calendar.getInstance()

    @JvmField val years = MutableLiveData(0)
    @JvmField val months = MutableLiveData(0)
    @JvmField val days = MutableLiveData(0)
    @JvmField val hours = MutableLiveData(0)
    @JvmField val minutes = MutableLiveData(0)
    @JvmField val seconds = MutableLiveData(0)
    @JvmField val summaryMonths = MutableLiveData(0)
    @JvmField val summaryDays = MutableLiveData(0)
    @JvmField val summaryHours = MutableLiveData(0)
    @JvmField val summaryMinutes = MutableLiveData(0)
    @JvmField val summarySeconds = MutableLiveData(0)
    @JvmField val showPlaceholder = MutableLiveData(false)
    /** What "now" is read from; a test may fix it. */
    @JvmField var clock: Clock = Clock.systemDefaultZone()

    // The fields as typed, so a day that fits only another month is not rolled over.
    private val fields = intArrayOf(
        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
        calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)
    )

    /**
     * Must stay below fields, because Kotlin runs initializers in textual order. viewModelScope
     * uses Dispatchers.Main.immediate, so the first count may run during construction and then
     * needs fields to be set already.
     */
    init {
        viewModelScope.launch {
            // Ends only when viewModelScope is cancelled. Each tick recounts against a fresh now,
            // so the screen advances by itself.
            while (true) {
                count()
                delay(1000)
            }
        }
    }

    fun setYear(year: Int) = set(0, year)
    fun setMonth(month: Int) = set(1, month)
    fun setDay(day: Int) = set(2, day)
    fun setHour(hour: Int) = set(3, hour)
    fun setMinute(minute: Int) = set(4, minute)
    fun setSecond(second: Int) = set(5, second)

    /**
     * index 0 to 5 means year to second, and any other index throws. The recount happens at once,
     * so an edit shows without waiting for the next tick. LiveData.value must be set on the main
     * thread, so the setters must be called there.
     */
    private fun set(index: Int, value: Int) {
        fields[index] = value
        count()
    }

    private fun count() {
        val now = LocalDateTime.now(clock)
        // LocalDateTime.of rejects values such as day 31 in April or month 13 with a
        // DateTimeException. The value then becomes null, which shows the placeholder.
        val from = try {
            LocalDateTime.of(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5])
        } catch (e: java.time.DateTimeException) {
            null
        }
        // A moment exactly equal to now counts as past, so every value drops to zero rather than
        // showing the placeholder.
        showPlaceholder.value = from == null || from.isAfter(now)
        if (from == null || from.isAfter(now)) return
        // Calendar months are 0-based, hence the minus one; only a valid past moment reaches this
        // line.
        calendar.set(fields[0], fields[1] - 1, fields[2], fields[3], fields[4], fields[5])
        var rest: LocalDateTime = from
        val units = listOf(ChronoUnit.YEARS, ChronoUnit.MONTHS, ChronoUnit.DAYS, ChronoUnit.HOURS, ChronoUnit.MINUTES, ChronoUnit.SECONDS)
        val parts = listOf(years, months, days, hours, minutes, seconds)
        // Each unit is counted from what the larger units left over, then added to rest. For
        // example, from 2020-01-15 20:00 to 2020-03-16 08:00 gives 0 years and 2 months, leaving
        // rest at 03-15 20:00. It then gives 0 days, since only 12 hours remain, followed by 12
        // hours, 0 minutes and 0 seconds.
        for (i in units.indices) {
            val n = units[i].between(rest, now)
            parts[i].value = n.toInt()
            rest = rest.plus(n, units[i])
        }
        val totals = listOf(summaryMonths, summaryDays, summaryHours, summaryMinutes, summarySeconds)
        for (i in totals.indices) {
            // Each total runs from the moment itself rather than from rest, so the example above
            // gives 2 months, 60 days and 1452 hours. Seconds pass Int.MAX_VALUE after about 68
            // years, and the clamp then holds the total at 2147483647 instead of letting it wrap
            // negative.
            totals[i].value = units[i + 1].between(from, now).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        }
    }
}
