/*
 * Collects manager settings through chained with* calls and turns them into a MediationManager
 * when an initialize overload runs. The Application and Activity overloads wrap the app in an
 * ActivityTracker and pass it to the AdContext overload, which does all the work. That overload
 * first checks whether it runs in the main process. In a secondary process, it notifies every
 * adapter and returns a FailedManager. In the main process, it validates the CAS ID, reuses a live
 * manager registered under the same ID in CoreState.activeAds, or else builds a ManagerImpl from
 * this builder.
 */
package com.cleversolutions.internal.impl

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.os.Process
import android.util.Log
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.ConsentFlow
import com.cleversolutions.ads.InitialConfiguration
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.InitializationListener
import com.cleversolutions.ads.android.CAS
import com.cleversolutions.ads.mediation.AdContext
import com.cleversolutions.basement.AppExecutors
import com.cleversolutions.basement.ChainedList
import com.cleversolutions.internal.FailedManager
import com.cleversolutions.internal.services.ActivityTracker
import com.cleversolutions.internal.services.CoreState
import com.cleversolutions.internal.services.MediationLoader
import com.cleversolutions.internal.services.ResetDebugTask
import logging.ErrorLogger
import util.Strings

class CasManagerBuilder : CAS.ManagerBuilder {

    var casId = ""
    var userId = ""
    /**
     * Bit mask of enabled ad types; withAdTypes rebuilds it from AdType.toFlag values.
     */
    var enabledAdTypes = 7
    var contextService: AdContext? = null
    var completionListener: InitializationListener? = null
    var testAdMode = false
    var frameworkName: String? = null
    var frameworkVersion: String? = null

    val mediationExtras = HashMap<String, String>()

    override fun initialize(application: Application): MediationManager {
        // A contextService stored by an earlier call takes priority over a fresh tracker, so a
        // repeat initialize reuses the same AdContext.
        return contextService?.let { initialize(it) } ?: initialize(ActivityTracker(application, null))
    }

    override fun initialize(activity: Activity): MediationManager {
        return initialize(ActivityTracker(activity.application, activity))
    }

    override fun initialize(contextService: AdContext): MediationManager {
        // The cast throws unless the AdContext is an ActivityTracker.
        val application = (contextService as ActivityTracker).requireApplication()
        // Only the main process (named after the package) runs the full initialization
        var isAppProcess = true
        try {
            val myPid = Process.myPid()
            val manager = application.getSystemService(Activity.ACTIVITY_SERVICE) as ActivityManager
            // When the list is null or has no entry with this pid, isAppProcess stays true and the
            // main-process path runs.
            val processInfo = manager.runningAppProcesses?.find { it.pid == myPid }
            if (processInfo != null) {
                isAppProcess = application.packageName == processInfo.processName
            }
        } catch (e: Throwable) {
            // A failed lookup is only logged, and isAppProcess keeps its default of true.
            ErrorLogger.logError(e, Strings.concat("Check main process error:", ": "), "CAS", e)
        }
        if (!isAppProcess) {
            Log.d(
                "CAS",
                "Second process initialized!" +
                        "\nThe second process could be created by services such as Yandex App Metric." +
                        "\nThe code in the Application.onCreate() method runs for each processes." +
                        "\nMake sure the third party libraries is only initialized in the main process."
            )
            if (CoreState.debugMode) {
                Log.w("CAS", "Native debug mode changed to false")
                CoreState.debugMode = false
                AppExecutors.mainHandler.post(ResetDebugTask.instance)
            }

            // Each adapter has its own try, so one adapter that throws does not skip the rest.
            for ((_, adapter) in MediationLoader.getAdapters()) {
                try {
                    adapter.onInitSecondProcess(application)
                } catch (e: Throwable) {
                    ErrorLogger.logError(e, Strings.concat("Init second process ${adapter.net}", ": "), "CAS", e)
                }
            }
            // After the adapter cache is set to null, the caller gets a FailedManager for this
            // process.
            MediationLoader.adapterCache = null
            return FailedManager(casId)
        }
        // Stored before the ID checks, so a later initialize(Application) on this builder goes
        // through this same context.
        this.contextService = contextService

        CoreState.setMediation(contextService)

        // An empty ID is accepted only in test mode, where it becomes "demo". Otherwise the error
        // is thrown when no listener is set, or reported to the listener together with a
        // FailedManager named "Invalid".
        if (casId.isEmpty()) {
            if (!testAdMode) {
                val errorMessage = "The CAS ID cannot be empty together. You can use BuildConfig.APPLICATION_ID to set CAS ID for your application."
                if (completionListener == null) {
                    throw RuntimeException(errorMessage)
                }
                val manager = FailedManager("Invalid")
                completionListener?.onCASInitialized(InitialConfiguration(errorMessage, manager))
                return manager
            }
            casId = "demo"
        }
        // activeAds holds references whose get() may return null. Only a still-reachable manager
        // with the same ID is returned, and no new ManagerImpl is built.
        CoreState.activeAds[casId]?.get()?.let { manager ->
            if (CoreState.debugMode) Log.d("CAS", "MediationManager with ID $casId already initialized")
            completionListener?.let { listener ->
                if (manager.initialized) {
                    listener.onCASInitialized(InitialConfiguration(null, manager))
                } else {
                    // Move the listener to the head of the pending list
                    val listeners = manager.initListeners
                    // Removing the listener first stops a listener that is already pending from
                    // appearing twice in the list.
                    listeners.remove(listener)
                    listeners.head = ChainedList.Node(listener, listeners.head)
                }
            }
            return manager
        }
        // ManagerImpl receives the builder itself, with casId already set to "demo" if it was
        // empty in test mode.
        return ManagerImpl(this)
    }

    /**
     * Has the same effect as withCasId; both set casId.
     */
    override fun withManagerId(managerId: String): CAS.ManagerBuilder {
        casId = managerId
        return this
    }

    override fun withCasId(casId: String): CAS.ManagerBuilder {
        this.casId = casId
        return this
    }

    override fun withUserID(userID: String): CAS.ManagerBuilder {
        userId = userID
        return this
    }

    override fun withEnabledAdTypes(enabledAdTypes: Int): CAS.ManagerBuilder {
        this.enabledAdTypes = enabledAdTypes
        return this
    }

    /**
     * Resets the mask before OR-ing the flags, so calling it with no types leaves enabledAdTypes
     * at 0, and a repeated type sets its flag only once.
     */
    override fun withAdTypes(vararg adTypes: AdType): CAS.ManagerBuilder {
        this.enabledAdTypes = 0
        for (type in adTypes) {
            this.enabledAdTypes = this.enabledAdTypes or type.toFlag()
        }
        return this
    }

    override fun withCompletionListener(listener: InitializationListener): CAS.ManagerBuilder {
        completionListener = listener
        return this
    }

    override fun withTestAdMode(testAdMode: Boolean): CAS.ManagerBuilder {
        this.testAdMode = testAdMode
        return this
    }

    /**
     * A repeated key overwrites the earlier value.
     */
    override fun withMediationExtras(key: String, value: String): CAS.ManagerBuilder {
        mediationExtras[key] = value
        return this
    }

    override fun withFramework(name: String, version: String): CAS.ManagerBuilder {
        frameworkName = name
        frameworkVersion = version
        return this
    }

    override fun withConsentFlow(flow: ConsentFlow): CAS.ManagerBuilder {
        return this
    }
}
