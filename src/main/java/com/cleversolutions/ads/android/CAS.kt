/*
 * Holds the SDK's global state: the last built manager, one settings object, and user data that
 * also serves as targeting. ManagerBuilder lists the chained calls that configure a manager before
 * one of its initialize overloads builds it.
 */
package com.cleversolutions.ads.android

import android.app.Activity
import android.app.Application
import com.cleversolutions.ads.AdSettings
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.ConsentFlow
import com.cleversolutions.ads.InitializationListener
import com.cleversolutions.ads.MediationManager
import com.cleversolutions.ads.TargetingSettings
import com.cleversolutions.ads.mediation.AdContext
import com.cleversolutions.internal.impl.DefaultSettings

object CAS {
    /** The last manager built. */
    @JvmField
    var manager: MediationManager? = null

    @JvmField
    val settings: AdSettings = DefaultSettings()

    @JvmField
    val userData = UserData()

    /**
     * The same UserData instance as userData, typed as TargetingSettings, so setting age here also
     * changes userData.age.
     */
    @JvmField
    val targeting: TargetingSettings = userData

    @JvmStatic
    fun getSDKVersion(): String = "2.6.5"

    class UserData : TargetingSettings() {
        /**
         * Only UserData carries a location; code holding targeting as TargetingSettings cannot
         * reach it without a cast.
         */
        var location: android.location.Location? = null
    }

    interface ManagerBuilder {
        fun initialize(application: Application): MediationManager
        /**
         * The Application, Activity and AdContext overloads differ only in which context the
         * manager is built from.
         */
        fun initialize(activity: Activity): MediationManager
        fun initialize(contextService: AdContext): MediationManager
        fun withManagerId(managerId: String): ManagerBuilder
        fun withCasId(casId: String): ManagerBuilder
        fun withUserID(userID: String): ManagerBuilder
        fun withEnabledAdTypes(enabledAdTypes: Int): ManagerBuilder
        fun withAdTypes(vararg adTypes: AdType): ManagerBuilder
        fun withCompletionListener(listener: InitializationListener): ManagerBuilder
        fun withTestAdMode(testAdMode: Boolean): ManagerBuilder
        fun withMediationExtras(key: String, value: String): ManagerBuilder
        fun withFramework(name: String, version: String): ManagerBuilder
        fun withConsentFlow(flow: ConsentFlow): ManagerBuilder
    }
}
