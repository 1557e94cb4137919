/*
 * Holds one mediation adapter with its enabled and verbose flags, and its companion resolves
 * adapters by network name. loadAdapter turns a name into a class name under the adapters package
 * and creates it by reflection, while getAbbreviation maps network names to short codes.
 */
package com.cleversolutions.internal.mediation

import com.cleversolutions.ads.mediation.MediationAgent
import java.util.Locale

class AdapterConfig(
    val enabled: Boolean,
    val verbose: Boolean,
    val adapter: MediationAgent
) {
    companion object {

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            InstantiationException::class
        )
        fun loadAdapter(name: String): MediationAgent? {
            var className = name
            val builder =
                StringBuilder("com.cleversolutions.adapters.")
            // An empty name throws here because index 0 does not exist; only a lowercase first
            // letter is changed, so "myTarget" becomes
            // "com.cleversolutions.adapters.MyTargetAdapter".
            if (className[0].isLowerCase()) {
                className = buildString {
                    val first = className[0]
                    val prefix = first.uppercase(Locale.ENGLISH)
                    // If uppercasing the first char gives several chars, the first is kept and the
                    // rest lowercased, except for one char that keeps the full uppercase form;
                    // otherwise the char's titlecase form is used.
                    append(
                        if (prefix.length > 1) {
                            if (first != '\u0149') {
                                prefix[0] + prefix.substring(1).lowercase(Locale.ROOT)
                            } else prefix
                        } else {
                            if (prefix == first.uppercase()) {
                                first.titlecaseChar().toString()
                            } else prefix
                        }
                    )
                    append(className.substring(1))
                }
            }
            builder.append(className)
            builder.append("Adapter")
            // A missing class throws ClassNotFoundException, and a class that is not a
            // MediationAgent gives null because of the safe cast.
            return Class.forName(builder.toString()).newInstance() as? MediationAgent
        }

        @JvmStatic
        fun getAbbreviation(agent: String): String {
            // Matching is exact and case-sensitive, and any name not listed gives an empty string.
            return when (agent) {
                "AppLovin" -> "AL"
                "Facebook" -> "FB"
                "SuperAwesome" -> "SuA"
                "Unity" -> "U"
                "IronSource" -> "IS"
                "Kidoz" -> "K"
                "Fyber" -> "F"
                "AdMob" -> "AM"
                "Chartboost" -> "CB"
                "myTarget" -> "MT"
                "Mintegral" -> "MB"
                "Yandex" -> "Ya"
                "Vungle" -> "V"
                "Tapjoy" -> "TJ"
                "Pangle" -> "Pa"
                "AdColony" -> "AC"
                "HyprMX" -> "HMX"
                "InMobi" -> "IM"
                "PSVTarget" -> "P"
                else -> ""
            }
        }
    }
}
