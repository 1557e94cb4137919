/*
 * Fixed set of horoscope categories. Each key is sent to the service as the type of a period
 * horoscope, next to a label.
 */
package app.horoscope.vm

sealed class HoroscopeCategory(open val key: String, open val label: String) {
    object GeneralCategory : HoroscopeCategory("general", "Personal")
    object LoveCategory : HoroscopeCategory("love", "Love")
    object CareerCategory : HoroscopeCategory("career", "Career")
    object WellnessCategory : HoroscopeCategory("wellness", "Health")
    object MoneyCategory : HoroscopeCategory("money", "Money")
}
