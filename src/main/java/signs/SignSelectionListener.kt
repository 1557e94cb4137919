/*
 * Callback for a chosen sign; the sign parameter is nullable.
 */
package signs

import com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns

/** Hears a tap on a sign of the SignsAdapter grid. */
interface SignSelectionListener {
    fun onSignSelected(sign: HoroscopeSigns?)
}
