/*
 * Declares the suspend HTTP endpoints that the remote data layer calls, with paths relative to the
 * Retrofit base URL. Each method returns a model class whose fields carry jspoon selectors, so
 * each response is read as a page and picked apart field by field. Sign identity is passed in two
 * forms: a name string in path segments and an integer number in query or form parameters.
 */
package com.telrorio.dailyhoroscopesseven.data.remote

import com.telrorio.dailyhoroscopesseven.data.remote.model.CardOfDayDescription
import com.telrorio.dailyhoroscopesseven.data.remote.model.CardOfDayInfo
import com.telrorio.dailyhoroscopesseven.data.remote.model.Compatibility
import com.telrorio.dailyhoroscopesseven.data.remote.model.Cookie
import com.telrorio.dailyhoroscopesseven.data.remote.model.DailyDashboard
import com.telrorio.dailyhoroscopesseven.data.remote.model.MatchHoroscope
import com.telrorio.dailyhoroscopesseven.data.remote.model.Pearl
import com.telrorio.dailyhoroscopesseven.data.remote.model.PeriodHoroscope
import com.telrorio.dailyhoroscopesseven.data.remote.model.RatingHoroscope
import com.telrorio.dailyhoroscopesseven.data.remote.model.SignDescription
import com.telrorio.dailyhoroscopesseven.data.remote.model.YearHoroscope

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HoroscopeService {

    /**
     * signName is nullable, but Retrofit rejects a null path value with an
     * IllegalArgumentException, so callers must pass a sign name.
     */
    @GET("star-ratings/today/{sign}")
    suspend fun getHoroscopeRatings(
        @Path("sign") signName: String?
    ): RatingHoroscope

    /**
     * This method and getHoroscopeDailyDashboard request the same page and differ only in the
     * model the page is parsed into.
     */
    @GET("us/horoscopes/general/horoscope-general-daily-today.aspx")
    suspend fun getHoroscopeMatch(@Query("sign") signNumber: Int): MatchHoroscope

    @GET("us/horoscopes/general/horoscope-general-daily-today.aspx")
    suspend fun getHoroscopeDailyDashboard(@Query("sign") signNumber: Int): DailyDashboard

    /**
     * Retrofit fills both {type} placeholders from the same argument, so type "love" with period
     * "weekly" gives "us/horoscopes/love/horoscope-love-weekly.aspx".
     */
    @GET("us/horoscopes/{type}/horoscope-{type}-{period}.aspx")
    suspend fun getHoroscopeForPeriod(
        @Path("type") type: String,
        @Path("period") period: String,
        @Query("sign") signNumber: Int
    ): PeriodHoroscope

    /**
     * Both values are inserted into the path as given, so currentYear must already be formatted as
     * the year text the path expects.
     */
    @GET("us/horoscopes/yearly/{year}-horoscope-{sign}")
    suspend fun getHoroscopeForYear(
        @Path("year") currentYear: String,
        @Path("sign") signTransliterationName: String
    ): YearHoroscope

    @GET("zodiac-signs/{sign}")
    suspend fun getSignDescription(@Path("sign") signName: String): SignDescription

    @GET("us/index.aspx")
    suspend fun getCardOfDayInfo(): CardOfDayInfo

    @GET("tarot/tarot-card-meaning/{card}")
    suspend fun getCardOfDayDescription(@Path("card") cardName: String): CardOfDayDescription

    /**
     * FormUrlEncoded sends UniqueID in the POST body as a form field rather than in the URL;
     * getPearl uses the same scheme.
     */
    @FormUrlEncoded
    @POST("us/games/divination/game-fortune-cookie.aspx")
    suspend fun getCookie(
        @Field("UniqueID") uniqueId: String
    ): Cookie

    @FormUrlEncoded
    @POST("us/games/divination/game-shell-oracle.aspx")
    suspend fun getPearl(
        @Field("UniqueID") uniqueId: String
    ): Pearl

    /**
     * Both signs travel as integer query values, the user's sign first and the partner's second.
     */
    @GET("us/games/compatibility/game-love-compatibility.aspx")
    suspend fun getCompatibility(
        @Query("ZodiacSignSelector_alphastring") signNumber: Int,
        @Query("PartnerZodiacSignSelector_alphastring") partnerSignNumber: Int
    ): Compatibility

}
