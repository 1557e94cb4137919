/*
 * Loads the rating, sign description and compatibility match for one sign and publishes each
 * through its own LiveData. loadData runs in the view model scope, skips the None sign and fetches
 * the three parts one after another.
 */
package app.horoscope.vm

import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telrorio.dailyhoroscopesseven.data.HoroscopeSigns
import com.telrorio.dailyhoroscopesseven.data.Match
import com.telrorio.dailyhoroscopesseven.data.Rating
import com.telrorio.dailyhoroscopesseven.data.SignDescription
import com.telrorio.dailyhoroscopesseven.data.remote.HoroscopeService
import kotlinx.coroutines.launch

class HoroscopeViewModel(
    @JvmField val sign: HoroscopeSigns,
    private val service: HoroscopeService,
    app: Application
) : BaseViewModel(app) {

    private var rating: Rating? = null
    private var signDescription: SignDescription? = null
    private var match: Match? = null

    /**
     * Each LiveData starts as null and stays null until a load succeeds.
     */
    @JvmField val ratingLive = MutableLiveData(rating)
    @JvmField val signDescriptionLive = MutableLiveData(signDescription)
    @JvmField val matchLive = MutableLiveData(match)

    fun loadData() = viewModelScope.launch {
            if (sign == HoroscopeSigns.None) return@launch
            // A new load (e.g. the refresh after a failure) starts as loading again.
            isLoading.value = true
            // All three requests finish before any value is published, so if any of them fails,
            // every LiveData keeps its previous value.
            try {
                val ratingHoroscope = service.getHoroscopeRatings(sign.name)
                val signDescriptionRemote = service.getSignDescription(sign.name)
                // The match is requested by the sign's ordinal, the other two by its enum name.
                val matchHoroscope = service.getHoroscopeMatch(sign.ordinal)

                Log.d(
                    "shmeo",
                    "${ratingHoroscope.sex} ${ratingHoroscope.hustle} ${ratingHoroscope.success} ${ratingHoroscope.vibe}"
                )

                rating = Rating(ratingHoroscope)
                ratingLive.value = rating

                signDescription = SignDescription(signDescriptionRemote)
                signDescriptionLive.value = signDescription

                match = Match(matchHoroscope)
                matchLive.value = match

            } catch (e: Exception) {
                e.printStackTrace()
                // The loading flag is cleared here only on failure; the success path leaves it as
                // it was set above.
                isLoading.value = false
            }
    }


}
