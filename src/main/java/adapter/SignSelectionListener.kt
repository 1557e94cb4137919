/*
 * Lets implementers handle sign picks through selectSign alone. onSignSelected forwards to it and
 * throws on a null sign.
 */
package adapter

import com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns

/** signs.SignSelectionListener under the name the compatibility screen gives it: selectSign. */
interface SignSelectionListener : signs.SignSelectionListener {
    fun selectSign(sign: HoroscopeSigns)

    override fun onSignSelected(sign: HoroscopeSigns?) = selectSign(sign!!)
}
