/*
 * Builds a CountdownViewModel whatever class is requested. Asking for another type fails only
 * where the result is cast.
 */
package app.horoscope.vm

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AgeCalculatorViewModelFactory(private val application: Application) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CountdownViewModel(application) as T
}
