/*
 * Builds a HoroscopeDetailViewModel from the stored sign, service and application, ignoring the
 * requested class and casting the result to it.
 */
package app.horoscope.vm

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns
import com.telrorio.dailyhoroscopesseven.data.remote.HoroscopeService

class HoroscopeViewModelFactory(private val sign: HoroscopeSigns, private val application: Application, private val service: HoroscopeService) : ViewModelProvider.NewInstanceFactory() {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HoroscopeDetailViewModel(sign, service, application) as T
    }

}
