/*
 * Gives the Koin graph one HoroscopeService built by Retrofit. The base URL comes from the system
 * property when it is set and from URL_BASE otherwise.
 */
package n7

import com.telrorio.dailyhoroscopesseven.data.URL_BASE
import com.telrorio.dailyhoroscopesseven.data.remote.HoroscopeService
import org.koin.dsl.module
import pl.droidsonroids.retrofit2.JspoonConverterFactory
import retrofit2.Retrofit

/**
 * System property that points the service at another copy of the site (runs and tests use the
 * stand-in on loopback).
 */
const val BASE_URL_PROPERTY = "horoscope.base.url"

/**
 * The app's Koin module: the HoroscopeService through which every screen reads the site's pages.
 */
val appModule = module {
    single<HoroscopeService> {
        // single makes Koin build this service once and hand the same instance to every consumer;
        // the Jspoon converter parses each HTML response into the service's annotated result
        // classes.
        Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY, URL_BASE))
            .addConverterFactory(JspoonConverterFactory.create())
            .build()
            .create(HoroscopeService::class.java)
    }
}
