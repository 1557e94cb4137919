/*
 * Sets up process-wide services once, when the app process starts. It starts a Koin dependency
 * container holding the Application, bound as both Context and Application, plus appModule. It
 * then marks consent in CoreState.privacy and initializes the CAS manager with banner and
 * interstitial ads enabled. Last, on Android 8 and later, it registers the notification channel.
 * It also supplies the default WorkManager configuration through Configuration.Provider.
 */
package com.telrorio.dailyhoroscopesseven

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.util.Log
import app.notifications.NOTIFICATION_CHANNEL
import androidx.work.Configuration
import com.cleversolutions.ads.AdType
import com.cleversolutions.internal.impl.CasManagerBuilder
import com.cleversolutions.internal.services.ActivityTracker
import com.cleversolutions.internal.services.CoreState
import n7.appModule
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.error.KoinAppAlreadyStartedException
import org.koin.core.logger.Level
import org.koin.core.time.measureDuration
import org.koin.dsl.binds
import org.koin.dsl.module

class HoroscopeSevenApplication : Application(), Configuration.Provider {

    // WorkManager (the daily notifications) starts on its first use with this configuration.
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    override fun onCreate() {
        super.onCreate()

        // Defined first but only run at the call inside the synchronized block, after startKoin.
        // It loads the Application binding before appModule, so definitions in appModule can
        // resolve Context or Application.
        val appDeclaration: (KoinApplication) -> Unit = { koinApplication ->
            val application = this@HoroscopeSevenApplication
            val infoLevel = Level.INFO
            if (koinApplication.koin.logger.isAt(infoLevel)) {
                koinApplication.koin.logger.info("[init] declare Android Context")
            }
            koinApplication.koin.loadModules(
                listOf(module(false) { single { application } binds arrayOf(Context::class, Application::class) }),
                true
            )
            val modules = listOf(appModule)
            if (koinApplication.koin.logger.isAt(infoLevel)) {
                // Timing is measured only when the logger is at INFO. Otherwise the same modules
                // load through the else branch without timing.
                val duration = measureDuration {
                    koinApplication.koin.loadModules(modules, true)
                }
                // Read after both loads, so the count includes the Application singleton as well
                // as appModule's instances.
                @OptIn(KoinInternalApi::class) val size = koinApplication.koin.instanceRegistry.instances.size
                koinApplication.koin.logger.info("loaded $size definitions - $duration ms")
            } else {
                koinApplication.koin.loadModules(modules, true)
            }
        }

        // Only one dependency container may be started per process
        synchronized(GlobalContext) {
            val koinApplication = KoinApplication.init()
            // Checked before startKoin, so a second start in the same process throws instead of
            // replacing the running container.
            if (GlobalContext.getOrNull() != null) {
                throw KoinAppAlreadyStartedException("A Koin Application has already been started")
            }
            GlobalContext.startKoin(koinApplication)
            appDeclaration(koinApplication)
        }

        /*SDK Initialization*/
        if (CoreState.debugMode) {
            Log.d("CAS", "GDPR User consent accepted")
        }
        // Set to 1 on every launch. The log line only appears when CoreState.debugMode is true.
        CoreState.privacy.consentStatus = 1

        val managerId = "YOUR_CAS_MANAGER_ID"

        val managerBuilder = CasManagerBuilder()
        managerBuilder.casId = managerId
        val adTypes = arrayOf(AdType.Banner, AdType.Interstitial)
        // Cleared before the loop so the OR leaves exactly the Banner and Interstitial flags,
        // whatever the builder held before.
        managerBuilder.enabledAdTypes = 0
        for (i in 0 until 2) {
            val adType = adTypes[i]
            managerBuilder.enabledAdTypes = adType.toFlag() or managerBuilder.enabledAdTypes
        }
        managerBuilder.testAdMode = false
        // A fresh builder is read here. When it has no context service, initialize gets a new
        // ActivityTracker built from this application.
        val adContext = managerBuilder.contextService
        if (adContext != null) {
            managerBuilder.initialize(adContext)
        } else {
            managerBuilder.initialize(ActivityTracker(this, null))
        }

        // NotificationChannel exists only from API 26. Notifications posted on those versions need
        // a channel whose id matches NOTIFICATION_CHANNEL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.notification_channel_name)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(NOTIFICATION_CHANNEL, name, importance)
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(mChannel)
        }

    }

}
