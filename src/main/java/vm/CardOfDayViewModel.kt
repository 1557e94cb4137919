/*
 * Loads the card of the day with two network calls in sequence and publishes it through LiveData.
 * load sets values directly, which works because viewModelScope runs on the main dispatcher. The
 * network callback runs off the main thread, so it posts instead. The callback is registered at
 * construction and unregistered in onCleared, so it lives exactly as long as the view model.
 */
package vm

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telrorio.dailyhoroscopesseven.data.CardOfDay
import com.telrorio.dailyhoroscopesseven.data.remote.HoroscopeService
import kotlinx.coroutines.launch

/**
 * The card of the day: its name from the site's front page, its meaning from the card's own page.
 */
class CardOfDayViewModel(app: Application, private val service: HoroscopeService) : AndroidViewModel(app) {

    /**
     * Stays null until a load succeeds; a failed load leaves the last card in place.
     */
    val cardOfDay = MutableLiveData<CardOfDay?>()

    /** Becomes false when a load fails, and true again when a network comes back after that. */
    val connected = MutableLiveData<Boolean>()

    private val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            // Only a false, which a failed load sets, is turned back to true. A value still unset
            // stays unset, so observers hear nothing before the first failure.
            if (connected.value == false) connected.postValue(true)
        }
    }

    init {
        connectivity.registerDefaultNetworkCallback(networkCallback)
    }

    fun load() = viewModelScope.launch {
        try {
            val info = service.getCardOfDayInfo()
            // Passes the last path segment of the first result's link: a link ending
            // "/cards/the-fool" passes "the-fool", and a link with no slash is passed whole.
            val description = service.getCardOfDayDescription(info.link.substringAfterLast('/'))
            cardOfDay.value = CardOfDay(info.name, description.description)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from either call lands here, including a parsing failure.
            connected.value = false
        }
    }

    override fun onCleared() {
        // Without this, the system would keep invoking the callback on a cleared view model.
        connectivity.unregisterNetworkCallback(networkCallback)
    }
}
