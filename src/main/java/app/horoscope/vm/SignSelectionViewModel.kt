/*
 * Holds the chosen sign, the previous sign and a selection mode, each as a plain field and a
 * LiveData seeded from it. Later writes to a field don't reach its LiveData.
 */
package app.horoscope.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns

class SignSelectionViewModel : ViewModel() {

    var selectedSign = HoroscopeSigns.None
    var previousSign = HoroscopeSigns.None

    @JvmField val selectedSignLive = MutableLiveData(selectedSign)
    @JvmField val previousSignLive = MutableLiveData(previousSign)
    @JvmField var mode = Mode.MODE_FIRST
    enum class Mode {
        MODE_FIRST,
        MODE_SECOND,
        MODE_NONE
    }
    @JvmField val modeLive = MutableLiveData(mode)



}
