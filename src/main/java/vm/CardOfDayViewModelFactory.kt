/*
 * Builds a CardOfDayViewModel around the given application and service whatever class is
 * requested; the unchecked cast assumes the request names that view model.
 */
package vm

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telrorio.dailyhoroscopesseven.data.remote.HoroscopeService

class CardOfDayViewModelFactory(private val application: Application, private val service: HoroscopeService) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CardOfDayViewModel(application, service) as T
}
